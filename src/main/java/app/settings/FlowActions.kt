package app.settings

import androidx.compose.runtime.MutableState
import app.flow.FlowDraft
import app.flow.FlowEditor
import app.flow.FlowStep
import app.params.FlowParameter

/** The flow editor's changes. */
object FlowActions {
    /** Puts [parameter] in place of the action [editor] has open and hands the changed draft to [onChange]. */
    fun applyValue(draft: FlowDraft, editor: FlowEditor, onChange: (Any?) -> Any?, parameter: FlowParameter) {
        val actions = draft.actions.toMutableList()
        actions[editor.index] = parameter
        onChange(draft.copy(actions = actions))
    }

    /** Opens the step picker ([open] set to true) on the kind [step] ([picked]). */
    fun showStep(open: MutableState<Any?>, picked: MutableState<Any?>, step: FlowStep) {
        picked.value = step
        open.value = true
    }
}
