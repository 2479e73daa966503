package app.torvetro.ui

import app.automation.AutomationRule
import app.automation2.OtomasyonTaslagi
import app.automation2.StepIndex
import app.rules.isValidStepOrder

/**
 * A step row's up (direction 0) or down (any other) arrow: swaps the step at [index] with its
 * neighbour when the new order is valid, hands the changed draft to [onDraftChanged], then the
 * moved step's new place ([StepIndex]) to [onIndexChanged] so the selection follows it.
 */
class MoveStepAction(
    private val rule: AutomationRule,
    private val index: Int,
    private val onDraftChanged: Function1<Any?, Any?>,
    private val draft: OtomasyonTaslagi,
    private val onIndexChanged: Function1<Any?, Any?>,
    private val direction: Int,
) : () -> Unit {
    override fun invoke() {
        val steps = rule.steps
        val target = if (direction == 0) index - 1 else index + 1
        if (index !in steps.indices || target !in steps.indices) return
        val moved = steps.toMutableList()
        val step = moved[index]
        moved[index] = moved[target]
        moved[target] = step
        if (!isValidStepOrder(moved)) return
        onDraftChanged(draft.copy(otomasyon = rule.copy(steps = moved)))
        onIndexChanged(StepIndex(target))
    }
}
