package app.torvetro.ui

import androidx.compose.runtime.MutableState

/**
 * A text field's change: the typed text goes into [state] (kind 1: the note dialog's text until it is saved;
 * kind 27: the code field's entry).
 */
class TextChangeAction(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Any? {
    /** The note dialog's form, which also names the note being edited. */
    constructor(editor: NoteEditorState, kind: Int, state: MutableState<*>) : this(state, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: Any?): Any? {
        (state as MutableState<Any?>).value = text as String
        return Unit
    }
}
