package app.automation2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import app.recording.CameraSignalManager
import app.recording.ProcessingResult

/**
 * Drag end of a signal-camera window handle (PageSearchCollector): the dragged position (0..1) becomes
 * the stored one of handle [index] (2: the left window, "sinyalKamera.solX/solY"; else the right one,
 * "sagX/sagY"), saved with [CameraSignalManager.saveSettings]; the drag offset is then cleared so the
 * stored position shows.
 */
class AppInstallChecker(
    private val offset: MutableState<Any?>,
    private val index: Int,
    private val layout: State<*>,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val dragged = offset.value as? Offset
        val current = layout.value as? ProcessingResult
        if (dragged != null && current != null) {
            val x = dragged.x.coerceIn(0f, 1f)
            val y = dragged.y.coerceIn(0f, 1f)
            val updated = if (index == 2) current.copy(customWidth = x, customHeight = y)
            else current.copy(customLeft = x, customTop = y)
            CameraSignalManager.saveSettings(context, updated, false)
        }
        offset.value = null
    }
}
