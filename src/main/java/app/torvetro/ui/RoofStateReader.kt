/*
 * Reads the roof state through one of two command sets, picked by Dilink5Yukleyici.dilink5Mi, and
 * returns the outcome wrapped in a Result.
 */
package app.torvetro.ui

import android.content.Context
import app.torvetro.arac.byd.AracKomutlari
import app.torvetro.arac.byd.Dilink5Komutlari
import app.torvetro.arac.byd.Dilink5Yukleyici
import kotlinx.coroutines.CoroutineScope

internal class RoofStateReader(
    private val context: Context?
) {
    suspend fun read(scope: CoroutineScope): Result<Any?> {
        // A null context throws inside runCatching, so it comes back as a failure instead of
        // escaping.
        return runCatching {
            if (!Dilink5Yukleyici.dilink5Mi) {
                AracKomutlari.tavanOku(context!!)
            } else {
                Dilink5Komutlari.tavanOku(context!!)
            }
        }
    }
}
