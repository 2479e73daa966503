package app.torvetro.ui2

import app.automation.Step

/** Hands [callback] a copy of [step] with its value text replaced by [value]. */
fun updateStepValue(callback: (Step) -> Unit, step: Step, value: String) {
    callback(step.copy(value = value))
}
