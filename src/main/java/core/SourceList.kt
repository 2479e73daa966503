package core

/** The camera inventory (the sources found by the last scan) as the camera settings read it. */
typealias SourceList = app.recording.CameraInventoryState
