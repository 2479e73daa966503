package app.camera

/** The callback a [app.recording.VideoSource2] takes: the app's frame sink. */
typealias CameraCallback = app.transfer.FrameSinkDispatcher
