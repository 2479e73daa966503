package app.dashboard

/** The settings screens' name for the dial settings whose camera part they edit ([DialSettings.camera]). */
typealias CameraSettings = DialSettings
