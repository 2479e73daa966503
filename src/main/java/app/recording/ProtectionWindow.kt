package app.recording

/**
 * A recorded clip window: parts overlapping [startMs - marginMs, endMs + marginMs] are kept with its reason.
 * [items] (the values sampled during the clip) are held in memory only.
 */
data class ProtectionWindow(
    val clipId: Long,
    val startMs: Long,
    val endMs: Long,
    val marginMs: Long,
    val optionA: Int?,
    val optionB: Int?,
    val cameraId: String,
    val label: String,
    val source: String,
    val items: List<*> = emptyList<Any?>()
) {
    /** The reason a part overlapping this window carries. */
    fun toMutable(): Reason = Reason(
        source, label, startMs, 0L, endMs - startMs, null, optionA, optionB, null, clipId, cameraId.take(16)
    )
}
