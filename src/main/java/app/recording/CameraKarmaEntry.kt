package app.recording

/**
 * The last launch of the composite (karma) camera as CameraKarmaStore keeps it ("kamera_karma"):
 * when it was recorded, its outcome ("calisti" / "acilamadi") and the reason code of a failure.
 */
data class CameraKarmaEntry(val zamanMs: Long, val durum: String?, val neden: String?) {
    /** The launch outcome ("calisti" / "acilamadi"). */
    val outcome: String? get() = durum
}
