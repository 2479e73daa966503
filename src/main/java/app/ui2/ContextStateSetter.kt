package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.recording.DashcamManager
import app.recording.LayoutConfig
import app.recording.RecordingSettings

/**
 * A camera-settings change over a context and the settings state, by kind; each copies the current
 * settings with one field changed and saves them: 10 the mixed layout chosen (its "karma:" key as the
 * source), 11 the quality, 12 high quality while parked, 13 shake protection, 14 the clip length.
 */
class ContextStateSetter(private val context: Context, private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val current = state.value as RecordingSettings
        val changed = when (kind) {
            10 -> current.copy(source = (value as LayoutConfig).toKarmaKey())
            11 -> current.copy(quality = value as String)
            12 -> current.copy(parkHighPerformance = value as Boolean)
            13 -> current.copy(antiShake = value as Boolean)
            else -> current.copy(clipSeconds = (value as String).toInt())
        }
        DashcamManager.saveSettings(context, changed, false)
        return Unit
    }
}
