/*
 * Runs one vehicle command through AracKomutlari.uygula and turns any failure other than
 * cancellation into a "basarisiz" Sonuc. It then hands that result to CommandResultCoroutine on
 * the main dispatcher.
 */
package app.torvetro.ui

import android.content.Context
import app.climate.theme.ScreenState
import app.input.localize
import app.torvetro.arac.byd.AracKomutlari
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal class CommandCoroutine(
    private val context: Context,
    private val command: String,
    private val vehicleId: Int?,
    private val showResult: Boolean,
    private val onResult: (AracKomutlari.Sonuc) -> Unit,
    private val settingsStore: ScreenState,
) {

    internal suspend fun run() {
        val result = try {
            AracKomutlari.uygula(context, command, vehicleId, "arac")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AracKomutlari.Sonuc(
                durum = "basarisiz",
                mesaj = e.message ?: localize("yko.komutHatasi"),
            )
        }
        // Only the result delivery moves to Main, so CommandResultCoroutine and onResult run on
        // the main thread.
        withContext(Dispatchers.Main) {
            CommandResultCoroutine(showResult, result, onResult, command, settingsStore).run()
        }
    }

}
