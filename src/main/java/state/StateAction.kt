package state

import androidx.compose.runtime.MutableState

/** A tap that sets a flag: kind 4 sets [state] (opens the recovery part of the lock screen), kind 5 clears it (back). */
class StateAction(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = kind == 4
    }
}
