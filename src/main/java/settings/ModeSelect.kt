package settings

import androidx.compose.runtime.MutableState
import app.tracker.ChargeMode
import app.tracker.SettingsStore

/**
 * Tap on an upload mode segment: stores [mode] and shows the stored settings again in [settingsState].
 * The selection and mode states are carried by the panel; this action does not write them.
 */
class ModeSelect(
    private val mode: ChargeMode,
    private val controller: SettingsStore,
    private val settingsState: MutableState<*>,
    private val selectionState: MutableState<*>,
    private val modeState: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        controller.setChargeMode(mode)
        (settingsState as MutableState<Any?>).value = controller.loadSettings()
    }
}
