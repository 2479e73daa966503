package camera

/** The dash camera's recording settings (source, quality, quota, segments). */
typealias CameraSettings = app.recording.RecordingSettings
