package app.recording

/**
 * This is a plain class holding a ByteArray, so equality is by reference, not by contents.
 */
class VideoChunk(
    val keyFrame: Boolean,
    @JvmField val timestampUs: Long,
    val video: Boolean,
    val data: ByteArray,
    val sequence: Int,
)
{
    // The recorder's names (RecordingHelper reads this class as its encoded sample, in constructor order).
    val isKey: Boolean get() = keyFrame
    val timeUs: Long get() = timestampUs
    val isVideo: Boolean get() = video
    val size: Int get() = sequence
}
