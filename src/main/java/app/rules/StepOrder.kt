package app.rules

import app.automation.Step
import app.recording.ModifierExtensions

/** Whether [steps] keep their blocks well formed (the rule check's flow test, ModifierExtensions.hasValidFlow). */
fun isValidStepOrder(steps: List<Step>): Boolean = ModifierExtensions.hasValidFlow(steps)
