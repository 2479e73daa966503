/*
 * Runs a vehicle command through AracKomutlari.uygula with the tag "arac" and turns any ordinary
 * exception into a failed Sonuc. It then hands the result message to the ScreenState's sendText on
 * the main dispatcher.
 */
package app.commands

import android.content.Context
import app.climate.theme.ScreenState
import app.input.localize
import app.torvetro.arac.byd.AracKomutlari
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendVehicleCommand(context: Context?, command: String, vehicleId: Int?, onResult: ScreenState) {
    val sonuc = try {
        AracKomutlari.uygula(context!!, command, vehicleId, "arac")
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that the coroutine still stops, rather than reporting the
        // cancellation as a failed command.
        throw e
    } catch (e: Exception) {
        AracKomutlari.Sonuc("basarisiz", e.message ?: localize("yko.komutHatasi"))
    }
    // The result is shown on Dispatchers.Main because the function may have run on another
    // dispatcher.
    withContext(Dispatchers.Main) { onResult.showResult(sonuc) }
}

/** Shows the command's result message on the screen that sent it. */
private fun ScreenState.showResult(sonuc: AracKomutlari.Sonuc) = sendText(sonuc.mesaj)
