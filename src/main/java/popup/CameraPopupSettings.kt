package popup

/** The screen alert's camera popup settings (camera image, sound, duration): the "ekranUyarisi" section. */
typealias CameraPopupSettings = app.sync.ScreenWarningSettings
