package app.shared

import androidx.compose.runtime.MutableState
import app.torvetro.ui.DriveMode
import app.torvetro.ui.NoteEditorState

/**
 * A click over three captured values, by kind. 14: the note dialog's save: the typed text is written through the
 * editor's writer and the dialog closes. 16: the drive-mode section's "move to driving": the move callback gets
 * the driving mode (the parked layout goes there) and driving becomes the selected mode.
 */
class TripleAction(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            14 -> {
                (first as NoteEditorState).yaz((third as MutableState<*>).value as String)
                (second as () -> Any?).invoke()
            }
            else -> {
                (second as (Any?) -> Any?).invoke(DriveMode.SURUS)
                (third as MutableState<Any?>).value = DriveMode.SURUS
            }
        }
        return Unit
    }
}
