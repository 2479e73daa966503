package app.ui2

import androidx.compose.runtime.MutableState

/**
 * Clears [state] once what it held is dealt with (a dismissed picker's pending choice, a sent
 * command's result); [kind] tells the call sites apart.
 */
class ResetAction(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}
