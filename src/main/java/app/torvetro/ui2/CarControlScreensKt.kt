package app.torvetro.ui2

import androidx.compose.runtime.MutableState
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
}
