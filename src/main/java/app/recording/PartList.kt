package app.recording

/**
 * Recording parts shown as one group in the recordings list (a continuous run of parts): the group
 * is known by its first part's name; its start is the earliest part start.
 */
class PartList(@JvmField val parts: List<RecordedPart>) {
    fun firstName(): String = parts.first().name

    fun minStartTime(): Long = parts.minOf { it.startMs }
}
