package app.torvetro.ui2

import androidx.compose.runtime.MutableState

/** Car control screens' state helpers. */
object CarControlScreensKt {
    @JvmStatic
    fun getBooleanValue(state: MutableState<*>): Boolean = state.value as Boolean

    @JvmStatic
    fun setBooleanValue(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }
}
