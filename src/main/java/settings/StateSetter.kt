package settings

import androidx.compose.runtime.MutableState

/** A picker's callback that writes the picked value into [state] (kind 2: the edge-margin mode's key). */
class StateSetter(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return Unit
    }
}
