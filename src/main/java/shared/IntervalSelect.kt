package shared

import androidx.compose.runtime.MutableState
import app.tracker.SettingsStore

/**
 * Tap on an upload interval segment: stores [seconds] and shows the stored settings again in
 * [settingsState]. The selection state is carried by the panel; this action does not write it.
 */
class IntervalSelect(
    private val controller: SettingsStore,
    private val seconds: Int,
    private val settingsState: MutableState<*>,
    private val selectionState: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        controller.setIntervalSeconds(seconds)
        (settingsState as MutableState<Any?>).value = controller.loadSettings()
    }
}
