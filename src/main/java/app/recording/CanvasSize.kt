package app.recording

/**
 * The recording plan under the name the park-recording steppers use (SettingsActionLambda: the
 * clip windows before / after, the protected share, the parking trigger "nobet").
 */
typealias CanvasSize = RegistrationPlan
