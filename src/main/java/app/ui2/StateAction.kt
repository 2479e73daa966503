package app.ui2

import androidx.compose.runtime.MutableState

/**
 * A one-state button action, by kind, numbered as app.commands.StateAction numbers them (18: clears the
 * state, which closes what it holds open).
 */
class StateAction private constructor(private val slots: List<Any?>, private val kind: Int) : () -> Any? {
    constructor(state: MutableState<Any?>, kind: Int) : this(listOf(state), kind)

    /** The rule editor's add button (kind 6): [editor] opens the start-time editor. */
    constructor(kind: Int, editor: MutableState<Any?>, draft: MutableState<Any?>, list: MutableState<Any?>) : this(listOf(editor, draft, list), kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            18 -> (slots[0] as MutableState<Any?>).value = null
            6 -> (slots[0] as MutableState<Any?>).value = ui.TimeEditor(controls.TimeField.BASLANGIC)
        }
        return Unit
    }
}
