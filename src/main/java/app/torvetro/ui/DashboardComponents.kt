package app.torvetro.ui

import androidx.compose.runtime.MutableState

/** Dashboard panel helpers. */
object DashboardComponents {
    @JvmStatic
    fun setBooleanState(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }
}
