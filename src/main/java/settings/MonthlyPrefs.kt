package settings

/** The rule being edited, read for whether it is on after saving ("od.ay.acik" / "od.ay.kapali"). */
typealias MonthlyPrefs = app.automation.AutomationRule
