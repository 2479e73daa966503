package app.automation.editor

import app.automation.AutomationRule
import app.automation.Step
import app.automation2.OtomasyonTaslagi

/**
 * The rule editor's step update, under the package the step list editors import: hands [callback] the draft
 * with [rule]'s steps replaced by [steps] and the next insert position [nextInsertIndex]
 * (app.torvetro.ui2.dispatchStepUpdate).
 */
fun dispatchStepUpdate(
    callback: (Nothing) -> Unit,
    draft: OtomasyonTaslagi,
    rule: AutomationRule,
    steps: List<Step>,
    nextInsertIndex: Int?,
) = app.torvetro.ui2.dispatchStepUpdate(callback, draft, rule, steps, nextInsertIndex)
