package app.cache

/** The recording settings as the permission step reads them (soundEnabled): the same record as RecordingSettings. */
typealias CaptureSettings = app.recording.RecordingSettings
