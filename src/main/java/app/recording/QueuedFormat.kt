package app.recording

/** EncoderPipeline's name for [FormatChanged]. */
typealias QueuedFormat = FormatChanged
