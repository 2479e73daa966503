/*
 * A function object that takes a Step and puts it in place of the step at replaceIndex in an
 * automation rule. It then passes an updated draft to onUpdate. The mode, fixed by which
 * constructor was used, picks how the draft is rebuilt.
 */
package app.torvetro.ui

import app.automation.AutomationRule
import app.automation.Step
import app.torvetro.ui2.dispatchStepUpdate
import app.automation2.OtomasyonTaslagi

class ListItemReplacer(
    private val state: AutomationRule,
    private val replaceIndex: Int,
    private val onUpdate: (OtomasyonTaslagi) -> Unit,
    private val editor: OtomasyonTaslagi,
    private val mode: Int,
) : (Step) -> Unit {
    /**
     * With this parameter order the mode is 1: the draft is copied with the new rule directly.
     */
    constructor(
        onUpdate: (OtomasyonTaslagi) -> Unit,
        editor: OtomasyonTaslagi,
        state: AutomationRule,
        replaceIndex: Int,
    ) : this(state, replaceIndex, onUpdate, editor, 1)

    /**
     * With this parameter order the mode is 2: the update goes through dispatchStepUpdate together
     * with the draft's selected step.
     */
    constructor(
        state: AutomationRule,
        editor: OtomasyonTaslagi,
        replaceIndex: Int,
        onUpdate: (OtomasyonTaslagi) -> Unit,
    ) : this(state, replaceIndex, onUpdate, editor, 2)

    override operator fun invoke(newItem: Step) {
        // If replaceIndex is out of range, no index matches, so the list is copied unchanged and
        // newItem is dropped.
        val items = state.steps.mapIndexed { index, step -> if (index == replaceIndex) newItem else step }
        when (mode) {
            1 -> onUpdate(editor.copy(otomasyon = state.copy(steps = items)))
            2 -> dispatchStepUpdate(onUpdate, editor, state, items, editor.seciliAdim)
            else -> onUpdate(editor.withAutomation(state.copy(steps = items)))
        }
    }
}
