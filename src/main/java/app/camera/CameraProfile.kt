package app.camera

/** The dashcam settings whose [app.recording.RecordingSettings.code] names the camera source ("sl7:mozaik" ...). */
typealias CameraProfile = app.recording.RecordingSettings
