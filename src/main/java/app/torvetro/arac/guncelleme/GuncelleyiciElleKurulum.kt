/*
 * Runs elleKurulumu and clears elleIsi in finally, so the flag is reset whether the install
 * returns, throws or is cancelled.
 */
package app.torvetro.arac.guncelleme

import android.content.Context
import app.torvetro.arac.guncelleme.Guncelleyici.elleIsi
import app.torvetro.arac.guncelleme.Guncelleyici.elleKurulumu

internal suspend fun elleKurulumIslemi(
    uygulama: Context, ad: String, uzaktan: Boolean, test: Boolean,
) {
    try {
        elleKurulumu(uygulama, ad, uzaktan, test)
    } finally {
        elleIsi.set(false)
    }
}
