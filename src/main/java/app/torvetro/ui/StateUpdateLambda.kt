package app.torvetro.ui

import androidx.compose.runtime.MutableState

/** Puts what it is called with into [state]; kind 14 is the mirror view's layout callback (true once laid out). */
class StateUpdateLambda(private val state: MutableState<Any?>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return Unit
    }
}
