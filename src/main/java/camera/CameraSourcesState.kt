package camera

/** The discovered camera sources. */
typealias CameraSourcesState = app.recording.CameraInventoryState
