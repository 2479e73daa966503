package app.recording

/** The camera opener ([CameraManager2]) under the name the function holder asks its 360-camera support by. */
typealias FetchStarter = CameraManager2
