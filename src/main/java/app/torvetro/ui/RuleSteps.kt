package app.torvetro.ui

import app.automation.AutomationRule
import app.automation.Step

/** The rule's steps under the editor's name ([AutomationRule.steps]). */
val AutomationRule.adimlar: List<Step> get() = steps

/** The rule with [adimlar] as its steps. */
fun AutomationRule.copy(adimlar: List<Step>): AutomationRule = copy(steps = adimlar)
