package V2

import androidx.compose.runtime.MutableState

/**
 * Shrunk name of app.torvetro.ui.StateUpdateAction4 for a typed state (kind 21 sets the selected
 * window); the kind picks the same branch there.
 */
class StateUpdateAction4(state: MutableState<*>, caseIndex: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    private val action = app.torvetro.ui.StateUpdateAction4(state as MutableState<Any?>, caseIndex)

    override fun invoke(p1: Any?): Any? = action.invoke(p1)
}
