package app.torvetro.ui

import androidx.compose.runtime.MutableState
import app.automation2.ActionKind

/** The automation editor's template library picker. */
object ActionPicker {
    /** Opens the library of [kind] (starting points or conditions) in [library], with no entry chosen yet in [choice]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun select(library: MutableState<*>, choice: MutableState<*>, kind: ActionKind) {
        (library as MutableState<Any?>).value = kind
        (choice as MutableState<Any?>).value = null
    }
}
