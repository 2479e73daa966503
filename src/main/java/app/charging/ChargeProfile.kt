package app.charging

/** The ABRP sharing settings' store (token, send mode, interval) under the confirm button's name. */
typealias ChargeProfile = app.tracker.SettingsStore
