package core

/** The dashcam recording settings (quality, sound, clip length, storage, camera source ...) as the settings panel reads them. */
typealias RecordingConfig = app.recording.RecordingSettings
