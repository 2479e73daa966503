package controls

import app.automation.AutomationRule
import text.Strings

/** The label of one trigger row of a rule: its "oto5.tetik." text, the trigger code when none exists. */
object RuleLabels {
    fun labelFor(rule: AutomationRule, trigger: String): String {
        val key = "oto5.tetik." + TriggerKinds.kindOf(trigger)
        val text = Strings.get(key)
        return if (text == key) trigger else text
    }
}
