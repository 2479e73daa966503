/*
 * Loads the Uri through CarBridge inside a coroutine and passes resource with false to setFlag on
 * every exit.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.recording.CarBridge
import app.recording.ModifierExtensions
import app.telemetry.Sl7Telemetry
import java.util.concurrent.CancellationException

internal suspend fun loadUriCoroutine(
    context: Context,
    uri: Uri,
    errorState: MutableState<Boolean>,
    resource: MutableState<Boolean>,
) {
    try {
        CarBridge.load(context, uri)
    } catch (ce: CancellationException) {
        throw ce
    } catch (e: Exception) {
        // errorState is only set to true here, never cleared.
        errorState.value = true
        Sl7Telemetry.logError("nobetHata", "modelDosya", e)
    } finally {
        ModifierExtensions.setFlag(resource, false)
    }
}
