package app.recording

/** Sizes the pre-roll buffer. */
object BufferSizing {
    /** Bytes that [targetUs] of stream at [bitrate] bits/s take, capped at Int.MAX_VALUE. */
    fun capacityFor(bitrate: Long, targetUs: Long): Int =
        minOf(bitrate * targetUs / 8_000_000L, Int.MAX_VALUE.toLong()).toInt()
}
