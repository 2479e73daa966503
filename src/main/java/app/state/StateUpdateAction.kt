package app.state

import androidx.compose.runtime.MutableState

/** Writes each value it is given into [state] (the editor's change callback; [kind] 15 is the only caller's). */
class StateUpdateAction(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
