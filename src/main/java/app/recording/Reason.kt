package app.recording

import app.dial.Box

/**
 * Registration reason: type, sub-type, timing, direction, angle, proximity and boxes.
 * One recording can collect several reasons.
 */
data class Reason(
    /** Reason type (matched against the filter category). */
    @JvmField
    val category: String,
    /** Sub-type (matched against the part after ':' in the filter). */
    val subCategory: String,
    /** Moment of the reason (ms). */
    @JvmField val timeMs: Long,
    /** Time kept before the reason (ms). */
    val beforeMs: Long,
    /** Time kept after the reason (ms). */
    val afterMs: Long,
    val direction: String?,
    val angle: Int?,
    val proximity: Int?,
    val boxes: List<Box>?,
    /** Clip the reason came from (a recorded window), else null. */
    val clipId: Long? = null,
    /** Camera of that clip, at most 16 characters. */
    val cameraId: String? = null
) {
    /** Kind of the reason: its type. */
    val kind: String get() = category

    /** The sub-type under the name Java readers use (EvidenceJson). */
    @JvmField
    val subType: String = subCategory

    /** Identity within the kind: the clip for window reasons, else the sub-type. */
    val id: String get() = clipId?.toString() ?: subCategory

    /**
     * Only toString is overridden. equals and hashCode stay generated and cover all nine fields,
     * boxes included.
     */
    override fun toString(): String =
        "Neden(tur=$category, alt=$subCategory, zamanMs=$timeMs, onceMs=$beforeMs, sonraMs=$afterMs, yon=$direction" +
            ", aci=$angle, yakinlik=$proximity, kutu=$boxes)"
}
