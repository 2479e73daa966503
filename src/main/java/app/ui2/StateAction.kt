package app.ui2

import androidx.compose.runtime.MutableState

/**
 * A one-state button action, by kind, as app.commands.StateAction runs it (18: clears the state, which
 * closes what it holds open).
 */
class StateAction private constructor(private val slots: List<Any?>, private val kind: Int) : () -> Any? {
    constructor(state: MutableState<Any?>, kind: Int) : this(listOf(state), kind)

    override fun invoke(): Any? = app.commands.StateAction(slots[0] as MutableState<*>, kind).invoke()
}
