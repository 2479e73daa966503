package app.camera

/** A camera of the inventory (code and type label) under the name the label builders use. */
typealias CameraEntry = app.recording.CameraSource
