package app.torvetro.ui

import androidx.compose.runtime.MutableState
import app.automation2.ActionKind

/** Opens the library of [tur] in [library] with no entry chosen yet in [choice] (ActionPicker.select). */
internal fun kutuphane(library: MutableState<Any?>, choice: MutableState<Any?>, tur: ActionKind) {
    ActionPicker.select(library, choice, tur)
}
