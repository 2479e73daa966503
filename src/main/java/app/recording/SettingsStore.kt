package app.recording

/** The dashcam settings the BYD recordings page reads (its auto-delete limit). */
typealias SettingsStore = RecordingSettingsStore
