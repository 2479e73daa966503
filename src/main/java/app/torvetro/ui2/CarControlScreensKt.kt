package app.torvetro.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.rssi.observer.PreferenceStore
import app.climate.theme.ScreenState

/** Car control screens' state helpers. */
object CarControlScreensKt {
    @JvmStatic
    fun getBooleanValue(state: MutableState<*>): Boolean = state.value as Boolean

    @JvmStatic
    fun setBooleanValue(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    /** Opens the detection-area panel (ScreenActions' drawer entry); see [app.torvetro.ui2.setScreenContent]. */
    @JvmStatic
    fun setScreenContent(state: ScreenState) = app.torvetro.ui2.setScreenContent(state)

    /**
     * Runs [save] (a Bluetooth-automation preference write, which throws when the commit fails) and
     * then reloads the stored settings into [settings], so the screen shows what was really kept.
     * The second state ([selection], the caller's own) is not changed here.
     */
    @JvmStatic
    fun saveSettings(context: Context, settings: MutableState<Any?>, selection: MutableState<Any?>, save: () -> Any?) {
        try {
            save()
        } finally {
            settings.value = PreferenceStore(context).loadSettings()
        }
    }
}
