package app.widgets

import app.automation.AutomationRule
import app.automation.Step
import app.components.StepListState

/** Replaces the step at [index] of [draft] with the edited one and hands the new rule to [onChange]. */
class StepUpdateAction(
    private val draft: AutomationRule,
    private val listState: StepListState,
    private val index: Int,
    private val onChange: (AutomationRule) -> Unit,
) : (Step) -> Unit {
    override fun invoke(step: Step) {
        onChange(draft.copy(steps = draft.steps.toMutableList().also { it[index] = step }))
    }
}
