package app.dashboard

/** The settings screens' name for the dial settings holder that stores them ([KadranSettings.save]). */
typealias CameraDialController = KadranSettings
