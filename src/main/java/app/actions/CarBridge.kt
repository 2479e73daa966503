package app.actions

/** The sentry detection settings as the route editor reads and writes them: the recording side's bridge (settings, applySettings). */
typealias CarBridge = app.recording.CarBridge
