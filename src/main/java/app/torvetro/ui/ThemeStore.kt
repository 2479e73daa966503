package app.torvetro.ui

/** The home screen layout store under the name ShortcutActions, SpeedAnimator and UriImporter call it by. */
typealias ThemeStore = DriveSettingsStore
