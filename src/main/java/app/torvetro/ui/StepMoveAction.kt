/*
 * Swaps one step with its neighbour when invoked: a direction of 0 moves the step up (index − 1),
 * and any other value moves it down (index + 1). The swapped list is published as a copied form
 * state through onStateChanged, and the new position is then reported through onIndexChanged.
 */
package app.torvetro.ui

import app.automation.AutomationRule
import app.automation2.StepIndex
import app.automation2.WorkflowFormState
import app.rules.isValidStepOrder

/** Bir adım satırındaki yukarı/aşağı oklarının paylaştığı "konuma taşı" işlemi. */
private class StepMoveAction(
    private val wizardState: AutomationRule,
    private val index: Int,
    private val onStateChanged: (WorkflowFormState) -> Unit,
    private val stateUpdate: WorkflowFormState,
    private val onIndexChanged: (Any) -> Unit,
    private val direction: Int,
) : () -> Unit {

    override fun invoke() {
        val steps = wizardState.steps
        // For example, index 2 with direction 0 gives target 1, while direction 1 gives target 3.
        val hedef = if (direction == 0) index - 1 else index + 1
        // Geçersiz bir konuma taşıma ya da geçersiz bir sıralama yok sayılır.
        val yeniAdimlar =
            steps.takeIf { index in it.indices && hedef in it.indices }?.let {
                val m = it.toMutableList()
                val v = m[index]; m[index] = m[hedef]; m[hedef] = v
                // If isValidStepOrder rejects the swapped list, the method returns before either
                // callback runs.
                m.takeIf(::isValidStepOrder)
            } ?: return
        val yeniTaslak = wizardState.copy(steps = yeniAdimlar)
        onStateChanged(stateUpdate.copy(otomasyon = yeniTaslak))
        onIndexChanged(StepIndex(hedef))
    }
}
