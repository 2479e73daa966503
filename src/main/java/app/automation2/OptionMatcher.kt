/*
 * Called with a step type and optional trigger, it inserts a step into the rule, passes the new
 * list to dispatchStepUpdate and returns true, or returns false when insertStep gives null.
 */
package app.automation2

import app.automation.AutomationRule
import app.automation.Step
import app.torvetro.ui2.dispatchStepUpdate
import app.torvetro.ui2.insertStep

class OptionMatcher(
    private val cursor: OtomasyonTaslagi,
    private val automation: AutomationRule,
    private val tokens: List<String>,
    private val onMatch: (Step) -> Unit
) : (String, String?) -> Boolean {
    override fun invoke(type: String, trigger: String?): Boolean {
        val draft = cursor
        // An ekleKonumu at or past steps.size is dropped, so the step is appended at the end.
        val existingIndex = draft.ekleKonumu?.takeIf { it < automation.steps.size }
        val insertIndex = existingIndex ?: automation.steps.size
        val steps = insertStep(automation.steps, type, trigger, tokens, insertIndex) ?: return false
        // The next position moves one past this insert when a position was set or the type is
        // "eger"; otherwise it is null.
        val nextInsertIndex = if (draft.ekleKonumu != null) {
            insertIndex + 1
        } else if (type == "eger") {
            insertIndex + 1
        } else {
            null
        }
        dispatchStepUpdate(onMatch, draft, automation, steps, nextInsertIndex)
        return true
    }
}
