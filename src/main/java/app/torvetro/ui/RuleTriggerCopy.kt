package app.torvetro.ui

import app.automation.AutomationRule

/**
 * SettingsFieldUpdater's list branch: the rule with the picked trigger keys. The rule keeps its triggers as a set
 * (AutomationParser reads the "tetikler" array the same way, list to set); the keys it checks them against are
 * AutomationRule.exemptKeys, hence the name.
 */
internal fun AutomationRule.copy(exemptKeys: List<String>): AutomationRule = copy(triggers = exemptKeys.toSet())
