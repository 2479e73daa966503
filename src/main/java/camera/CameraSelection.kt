package camera

/** A mixed ("karma:") camera layout chosen as the recording source. */
typealias CameraSelection = app.recording.LayoutConfig
