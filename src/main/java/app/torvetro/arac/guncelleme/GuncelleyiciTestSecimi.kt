/*
 * Reruns denetle with false after the test choice changes and discards any thrown failure.
 */
package app.torvetro.arac.guncelleme

import android.content.Context
import app.torvetro.arac.guncelleme.Guncelleyici.denetle

internal suspend fun testSecimiDegistiIslemi(uygulama: Context) {
    runCatching { denetle(uygulama, false) }
}
