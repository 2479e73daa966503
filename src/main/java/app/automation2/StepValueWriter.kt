/*
 * Passes each edited string to updateStepValue together with the stored step and callback.
 */
package app.automation2

import app.automation.Step
import app.torvetro.ui2.updateStepValue

class StepValueWriter(private val callback: (Step) -> Unit, private val step: Step, private val mode: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        updateStepValue(callback, step, value)
    }
}
