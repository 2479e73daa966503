package app.widgets

/** The key-discovery start/stop button's action (SettingsAction's default kind: running stops, idle starts a 60 s window). */
typealias ToggleAction = app.torvetro.ui.SettingsAction
