package app.recording

/**
 * This is a plain class holding a ByteArray, so equality is by reference, not by contents.
 */
class VideoChunk(
    val keyFrame: Boolean,
    @JvmField val timestampUs: Long,
    val endOfStream: Boolean,
    val data: ByteArray,
    val sequence: Int,
)
