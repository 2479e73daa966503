package app.stream

/** The frame listener a [app.recording.VideoSource2] takes: the app's frame sink. */
typealias FrameListener = app.transfer.FrameSinkDispatcher
