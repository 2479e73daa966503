package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.remote.RemoteController

/**
 * The add dialog's confirm: the typed [name] is added to [controller] with the [selection] made in
 * the dialog, then the name is cleared and the dialog ([open]) closed. A blank name adds nothing.
 * [kind] 1 is the only caller's.
 */
class ConfirmSelectionAction(
    private val kind: Int,
    private val name: MutableState<*>,
    private val selection: MutableState<*>,
    private val open: MutableState<*>,
    private val controller: RemoteController,
    private val context: Context,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val text = (name.value as? String)?.trim().orEmpty()
        if (text.isEmpty()) return
        controller.add(context, text, selection.value)
        (name as MutableState<Any?>).value = ""
        (open as MutableState<Any?>).value = false
    }
}
