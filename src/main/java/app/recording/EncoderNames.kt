package app.recording

/**
 * The dashcam encoder's state as the pipeline leaves it for diagnosis: the [stage] it is in ("secim", "olustur",
 * "ayar", "baslat", "gl", "ses", "yazici", "dongu"), the encoder kind and codec chosen, until when HEVC stays
 * blocked after a failure (elapsedRealtime), and safe mode (a single baseline AVC candidate).
 */
object EncoderStatus {
    @Volatile @JvmField var stage = ""
    @Volatile @JvmField var encoderKind = ""
    @Volatile @JvmField var codecLabel = ""
    @Volatile @JvmField var hevcBlockedUntil = 0L
    @Volatile @JvmField var safeMode = false

    /**
     * Safe mode holds while the recorder keeps failing: from the third failed session in a row
     * (DashcamManager.failCount, cleared by a session that ends without error). Guessed threshold.
     */
    fun refresh() {
        safeMode = DashcamManager.failCount >= 3
    }
}

/** One encoder the pipeline tries: its codec, whether a software encoder, and whether with the strict (baseline, no B-frame) profile. */
data class EncoderCandidate(val codec: CodecInfo, val software: Boolean, val strictProfile: Boolean)

/** The capture scale of a quality name: the quality's video profile, whose [VideoProfile.result] is the factor. */
object ResolutionScales {
    fun forQuality(quality: String): VideoProfile = CameraConfig.qualityConfig(quality)
}

/** The share of the capture size a quality records at (0.5, 0.75 or 1). */
val VideoProfile.factor: Double get() = result
