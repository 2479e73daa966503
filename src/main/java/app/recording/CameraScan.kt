package app.recording

/** StateCollector's name for the camera inventory CameraDiscovery publishes. */
typealias CameraScan = CameraInventoryState
