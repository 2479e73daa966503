package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.recording.CameraSignalManager
import app.recording.ProcessingResult
import app.ui2.ClipboardAndPrefsAction
import kotlin.math.roundToInt

/**
 * The change callbacks of the signal-camera window settings (SettingsScreenContent screens 6 and 7) over the
 * ProcessingResult in [state]: 13 position chip, 14 size slider, 15 shape chip, 16 delay slider (ms), 17 speed-limit
 * chip. The chip kinds save as the matching chip actions (ClipboardAndPrefsAction 4, 5, 2); the sliders save the
 * settings with the new value.
 */
class CameraWatcher(private val state: MutableState<*>, private val context: Context, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val holder = state as MutableState<Any?>
        val settings = holder.value as ProcessingResult
        when (kind) {
            13 -> ClipboardAndPrefsAction(value.toString(), holder, context, 4).invoke()
            14 -> CameraSignalManager.saveSettings(context, settings.copy(size = (value as Float).roundToInt()), false)
            15 -> ClipboardAndPrefsAction(value.toString(), holder, context, 5).invoke()
            16 -> CameraSignalManager.saveSettings(context, settings.copy(durationMs = (value as Float).roundToInt()), false)
            else -> ClipboardAndPrefsAction(value.toString(), holder, context, 2).invoke()
        }
    }
}
