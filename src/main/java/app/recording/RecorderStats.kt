package app.recording

/** Recorder statistics: the keyframe gaps of the last 24 hours, per hour. */
object RecorderStats {
    class KeyframeGaps(val limitMs: Long) {
        var lastTimeUs = -1L
        val hours = ArrayDeque<HourBucket>()
    }

    /** A gap over twice the encoder's requested keyframe interval (2 s, EncoderPipeline) counts as over the limit. */
    val keyframeGaps = KeyframeGaps(4000L)
}
