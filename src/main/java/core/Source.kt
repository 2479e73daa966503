package core

/** One camera source of the inventory (code, type, status "aday" ...). */
typealias Source = app.recording.CameraSource
