/*
 * Runs the pm25 vehicle command, then reads Pm25Komutlari, and hands both results to
 * applyPm25Result on the main thread.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.climate.theme.ScreenState
import app.input.localize
import app.torvetro.arac.byd.AracKomutlari
import app.torvetro.arac.byd.Pm25Komutlari
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// --- Fonksiyon: ReadPm25Job ---
suspend fun CoroutineScope.readPm25Job(
            context: Context,
            command: String,
            region: Int,
            initialState: ScreenState,
            result: MutableState<Any?>,
            visible: MutableState<Any?>
) {
    val sonuc = try {
        AracKomutlari.uygula(context, command, region, "pm25")
    } catch (t: kotlinx.coroutines.CancellationException) {
        throw t
    } catch (t: Exception) {
        AracKomutlari.Sonuc("basarisiz", localize("ak" + "." + "hata"))
    }
    // A failed read becomes null instead of an exception, so applyPm25Result still runs with the
    // command result.
    val okuma = runCatching { Pm25Komutlari.oku(context) }.getOrNull()
    // The state updates run on Dispatchers.Main, only after both calls above have finished.
    withContext(Dispatchers.Main) {
        applyPm25Result(
                sonuc,
                initialState,
                okuma,
                command,
                result,
                visible
        )
    }
}
