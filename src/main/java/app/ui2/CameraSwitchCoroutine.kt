package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.recording.ContentLocal
import app.telemetry.Sl7Telemetry
import java.util.concurrent.CancellationException

suspend fun runCameraSwitch(
    context: Context,
    confirmVisible: MutableState<Boolean>,
    isLoading: MutableState<Boolean>
) {
    isLoading.value = true
    confirmVisible.value = false
    try {
        ContentLocal.prepare(context, true)
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (exception: Exception) {
        confirmVisible.value = true
        Sl7Telemetry.logError("nobetHata", "modelIndir", exception)
    } finally {
        isLoading.value = false
    }
}
