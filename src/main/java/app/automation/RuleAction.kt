package app.automation

/* Written from its only caller, SwitchCallLambda (a restart lambda of the climate UI); plain form. */
/** One action of an automation rule: the command it sends and its value (null: the command alone). */
data class RuleAction(val command: String, val value: String? = null)
