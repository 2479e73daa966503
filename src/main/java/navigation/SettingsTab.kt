package navigation

/** The pages of the system (SISTEM) tab: the settings search opens them by these entries. */
typealias SettingsTab = app.climate.theme.RunMode
