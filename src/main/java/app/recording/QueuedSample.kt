package app.recording

/** EncoderPipeline's name for [SampleReady]. */
typealias QueuedSample = SampleReady
