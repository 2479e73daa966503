package recording

/** A settings row's change handler, by kind (6 quality ... 12 card only), storing the changed copy. */
typealias SettingChange = app.panel.SettingsUpdater
