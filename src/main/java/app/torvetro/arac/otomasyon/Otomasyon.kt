package app.torvetro.arac.otomasyon

/** An automation rule (the editor's "otomasyon"): [app.automation.AutomationRule]. */
typealias Otomasyon = app.automation.AutomationRule
