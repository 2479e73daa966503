package app.recording

/** The recording plan under the name the settings steps use (SettingsActionLambda: reserved share, after-minutes, park mode). */
typealias CanvasSize = RegistrationPlan
