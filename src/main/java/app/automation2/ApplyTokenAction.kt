package app.automation2

import androidx.compose.runtime.MutableState
import app.tracker.ChargeMode
import app.tracker.SettingsStore

/**
 * The "yes" of the ABRP token dialog: the entered token (trimmed, from [tokenState]) and the chosen send [mode]
 * are saved in [store], [settingsState] gets the settings as now stored, and the dialog ([openState]) closes.
 */
class ApplyTokenAction(
    private val store: SettingsStore,
    private val mode: ChargeMode,
    private val tokenState: MutableState<*>,
    private val settingsState: MutableState<*>,
    private val openState: MutableState<*>,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        store.saveToken((tokenState.value as String).trim())
        store.setChargeMode(mode)
        (settingsState as MutableState<Any?>).value = store.loadSettings()
        (openState as MutableState<Any?>).value = false
        return Unit
    }
}
