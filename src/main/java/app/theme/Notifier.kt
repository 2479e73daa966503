package app.theme

/** The screen host that shows short messages (sendText) under the name VehicleSections' camera card uses. */
typealias Notifier = app.climate.theme.ScreenState
