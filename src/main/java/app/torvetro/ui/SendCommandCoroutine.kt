/*
 * Runs a named vehicle command with an optional value and reports the outcome through a callback
 * on the main thread. A thrown error, other than cancellation, becomes a "basarisiz" result
 * carrying the error's message, or a localized fallback.
 */
package app.torvetro.ui

import android.content.Context
import app.torvetro.arac.byd.AracKomutlari
import app.climate.theme.ScreenState
import app.input.localize
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendCommand(
    callbackReference: Context,
    command: String,
    commandValue: Int?,
    screenState: ScreenState,
    callbackActionResult: (AracKomutlari.Sonuc) -> kotlin.Unit
) {
    val sonuc = try {
        AracKomutlari.uygula(callbackReference, command, commandValue, "arac")
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        AracKomutlari.Sonuc("basarisiz", error.message ?: localize("yko.komutHatasi"))
    }
    // The callback runs on the Main dispatcher, so it can touch UI state even when the command ran
    // elsewhere.
    withContext(Dispatchers.Main) {
        callbackActionResult(sonuc)
    }
}
