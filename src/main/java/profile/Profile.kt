package profile

/** An automation rule as the rule summary row reads it (name, shadow mode, repeat interval). */
typealias Profile = app.automation.AutomationRule
