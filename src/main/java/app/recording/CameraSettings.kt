package app.recording

/** The dashcam settings under the name the camera source switcher reads them by (its [RecordingSettings.source]). */
typealias CameraSettings = RecordingSettings

/** The dashcam settings store under the camera source switcher's name. */
typealias CameraSettingsStore = RecordingSettingsStore
