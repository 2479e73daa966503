package app.recording

/** StateCollector's name for the dashcam settings (their [RecordingSettings.source] is the camera source). */
typealias CameraSettings = RecordingSettings
