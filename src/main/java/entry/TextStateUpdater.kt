package entry

import androidx.compose.runtime.MutableState

/** A text field's change callback: writes the typed text into [state] (kind 1: the handover code). */
class TextStateUpdater(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: Any?) {
        (state as MutableState<Any?>).value = text as String
    }
}
