package automation

import app.automation.AutomationRule

/** Runs one automation rule from its detail card; the card's try and rehearse buttons are live only while the rule [isReady] (valid). */
class AutomationRunner(val rule: AutomationRule) {
    fun isReady(): Boolean = rule.isValid()
}
