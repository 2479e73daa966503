package app.torvetro.settings

/* Written from its only caller, SwitchCallLambda (a restart lambda of the climate UI); plain form. */
/** A settings card's state: its title, a one-line summary of the current values, and whether it differs from the defaults. */
data class SettingsState(val title: String, val summary: String = "", val changed: Boolean = false)
