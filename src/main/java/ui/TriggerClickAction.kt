package ui

import androidx.compose.runtime.MutableState
import controls.TriggerSelection

/** A click on a trigger row of the rule editor: picks that trigger and closes any open time editor. */
class TriggerClickAction(
    private val trigger: String,
    private val editorState: MutableState<Any?>,
    private val draftState: MutableState<Any?>,
    private val listState: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        editorState.value = null
        draftState.value = TriggerSelection(trigger)
    }
}
