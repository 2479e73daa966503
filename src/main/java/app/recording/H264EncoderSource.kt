package app.recording

/** What RecordingHelper's encoder-factory kind filters: an RtcCall, whose [RtcCall.delegate] is its hardware factory. */
internal typealias H264EncoderSource = RtcCall
