/*
 * Runs a vehicle command through AracKomutlari.uygula, then hands the result to
 * SendResultCoroutine on the main dispatcher. Any exception except cancellation becomes a
 * "basarisiz" result.
 */
package app.torvetro.ui

import android.content.Context
import app.torvetro.arac.byd.AracKomutlari
import app.input.localize
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui2.ResetAction
import app.climate.theme.ScreenState

suspend fun VehicleCommandCoroutine(
    context: Context?,
    commandId: String,
    code: Int,
    screenState: ScreenState,
    capture: ResetAction,
) {
    val sonuc = try {
        // A null context throws NullPointerException here, which the Exception branch turns into a
        // failure result.
        AracKomutlari.uygula(context!!, commandId, code, "arac")
    } catch (kapsamIptal: CancellationException) {
        // İptal yutulmaz, yukarı yayılır.
        throw kapsamIptal
    } catch (hata: Exception) {
        AracKomutlari.Sonuc("basarisiz", hata.message ?: localize("yko.komutHatasi"))
    }
    withContext(Dispatchers.Main) { SendResultCoroutine(screenState, sonuc, capture) }
}
