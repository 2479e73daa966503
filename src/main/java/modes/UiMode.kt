package modes

/** The home screen's mode (park, driving, charging). */
typealias UiMode = app.torvetro.ui.DriveMode
