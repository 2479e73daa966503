package app.widgets

import app.automation.AutomationRule
import app.components.StepListState

/**
 * A step row's buttons: kind 1 moves the step at [index] up, 2 moves it down, 3 removes it. The
 * changed rule goes to [onChange]; a selection on the moved step follows it, one on a removed
 * step is cleared.
 */
class StepMoveAction(
    private val draft: AutomationRule,
    private val index: Int,
    private val onChange: (AutomationRule) -> Unit,
    private val listState: StepListState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val steps = draft.steps.toMutableList()
        val number = index + 1
        when (kind) {
            1 -> {
                if (index <= 0) return
                steps.add(index - 1, steps.removeAt(index))
                if (listState.selected == number) listState.selected = number - 1
            }
            2 -> {
                if (index >= steps.lastIndex) return
                steps.add(index + 1, steps.removeAt(index))
                if (listState.selected == number) listState.selected = number + 1
            }
            else -> {
                if (index !in steps.indices) return
                steps.removeAt(index)
                val selected = listState.selected
                if (selected == number) listState.selected = null
                else if (selected != null && selected > number) listState.selected = selected - 1
            }
        }
        onChange(draft.copy(steps = steps))
    }
}
