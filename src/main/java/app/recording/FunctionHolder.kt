package app.recording

/** FrameGrabber's name for the 32x32 region grid it samples (ContinuationWrapper holds it as a BitGrid). */
typealias FunctionHolder = BitGrid
