package app.torvetro.ui2

import app.automation.AutomationRule
import app.automation.Step
import app.automation2.OtomasyonTaslagi

/** Most steps a rule may have (AutomationRule.isValid: 1..20). */
private const val MAX_STEPS = 20

/**
 * [steps] with a new step of [type] (value [value], empty when null) at [index]; null when [type] is
 * not among [allowedTypes] (when any are given) or the rule already has the most steps.
 */
fun insertStep(steps: List<Step>, type: String, value: String?, allowedTypes: List<String>, index: Int): List<Step>? {
    if (allowedTypes.isNotEmpty() && type !in allowedTypes) return null
    if (steps.size >= MAX_STEPS) return null
    return steps.toMutableList().apply { add(index.coerceIn(0, size), Step(type, value ?: "")) }
}

/**
 * Hands [callback] the draft with [rule]'s steps replaced by [steps] and the next insert position
 * [nextInsertIndex] (null: append).
 */
@Suppress("UNCHECKED_CAST")
fun dispatchStepUpdate(
    callback: (Nothing) -> Unit,
    draft: OtomasyonTaslagi,
    rule: AutomationRule,
    steps: List<Step>,
    nextInsertIndex: Int?,
) {
    val updated = draft.withOtomasyon(rule.copy(steps = steps)).copy(ekleKonumu = nextInsertIndex)
    (callback as (OtomasyonTaslagi) -> Unit).invoke(updated)
}
