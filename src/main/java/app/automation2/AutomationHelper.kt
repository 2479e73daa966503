package app.automation2

import app.automation.AutomationParser
import app.automation.AutomationRule
import kotlinx.coroutines.CoroutineScope

/** Block that builds the shareable text of [rule]: its JSON as the rule store writes it, indented. */
fun AutomationHelper(rule: AutomationRule): suspend CoroutineScope.() -> String = {
    AutomationParser.encode(listOf(rule)).getJSONObject(0).toString(2)
}
