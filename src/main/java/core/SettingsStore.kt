package core

/** Where the dashcam settings panel stores its changes. */
typealias SettingsStore = app.recording.RecordingSettingsStore
