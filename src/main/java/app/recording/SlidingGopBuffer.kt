package app.recording

/**
 * The recorder's pre-roll ring ([PrerollBuffer]) under the name its flush log uses: it keeps a sliding window of
 * whole GOPs (groups of pictures starting at a video key frame).
 */
typealias SlidingGopBuffer = PrerollBuffer

/** Whole GOPs held now: one per key-frame start kept in [PrerollBuffer.keyTimes]. */
val PrerollBuffer.gopCount: Int get() = keyTimes.size
