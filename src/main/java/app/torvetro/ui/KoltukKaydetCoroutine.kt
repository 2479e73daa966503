/*
 * Runs the seat-position save for one seat index on the calling coroutine's dispatcher, then
 * builds a ResultMessageEffect from the result on Dispatchers.Main.
 */
package app.torvetro.ui

import android.content.Context
import app.climate.theme.ScreenState
import app.torvetro.arac.byd.AracKomutlari
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Saves the seat position, then hands the result over on the main thread.
class KoltukKaydetCoroutine(
    private val context: Context?,
    private val seatIndex: Int,
    private val vehicleStore: ScreenState?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val komutlari = AracKomutlari
        // A null context throws here, before anything is saved or shown.
        val sonuc = komutlari.koltukKonumKaydet(context!!, seatIndex)
        withContext(Dispatchers.Main) {
            ResultMessageEffect(vehicleStore, sonuc).invoke(this)
        }
    }
}
