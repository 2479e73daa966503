package handlers

import android.content.Context
import androidx.compose.runtime.MutableState
import app.lazy.saveSettingsSection
import app.sync.ScreenWarningSettings

/**
 * A switch action over the screen alert's settings ([state]), by kind: 2 shows the camera image, 3 plays
 * the sound. The changed settings are saved as the "ekranUyarisi" section and put into [state].
 */
class StateContextToggle(
    private val state: MutableState<Any?>,
    private val kind: Int,
    private val otherState: MutableState<Any?>,
    private val context: Context,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val current = state.value as ScreenWarningSettings
        val on = value as Boolean
        val changed = when (kind) {
            2 -> current.copy(showCamera = on)
            else -> current.copy(sound = on)
        }
        saveSettingsSection(context, "ekranUyarisi", changed.toJson(), true)
        state.value = changed
        return Unit
    }
}
