package L2

import app.recording.RecordingSettings

/** The dashcam's last reported state under the name the security tab takes it. */
typealias DashcamStatus = app.recording.DashcamStatus

/** The recording plan (driving and parking modes) under the name the security tab's tile takes it. */
typealias TileModes = app.recording.RegistrationPlan

/** The dashcam settings under the name the security tab's storage bar takes them. */
typealias StorageState = RecordingSettings
