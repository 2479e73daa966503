package app.recording

/** EncoderPipeline's name for [RecorderMessage]. */
typealias QueuedItem = RecorderMessage
