package vehicle

/** The window film darkness of the look editor ("gr.cam."): CameraType. */
typealias Tint = app.trip.CameraType
