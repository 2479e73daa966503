package app.torvetro.modes

/** The dial settings as the source list reads them: what the dial shows ([app.dashboard.DialSettings.source]). */
typealias ModeState = app.dashboard.DialSettings
