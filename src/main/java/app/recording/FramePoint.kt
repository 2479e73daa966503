package app.recording

/**
 * Where parts landed in one muxed file (muxSegments): each part's span in output time, whether an
 * audio track was written, and the wall time (ms) of output time 0 (the first part's start moved to
 * the key frame the output starts on).
 */
data class FramePoint(val segments: List<MediaSegment>, val hasAudio: Boolean, val startMs: Long)
