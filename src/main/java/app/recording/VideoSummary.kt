/*
 * Summarizes a recording's sample timeline: video timestamp range, previous timestamp, largest
 * frame interval and frame count, optional audio range, gaps as pairs with a limit flag, and audio
 * presence, reason and rewind value.
 */
package app.recording

data class VideoSummary(
    val firstVideoUs: Long,
    val lastVideoUs: Long,
    val previousVideoUs: Long?,
    val maxFrameIntervalUs: Long,
    val frames: Long,
    val firstAudioUs: Long?,
    val lastAudioUs: Long?,
    val gaps: List<Pair<Long, Long>>,
    val gapLimit: Boolean,
    val hasAudio: Boolean,
    val audioReason: String,
    val audioRewindUs: Long?,
) {
    override fun toString(): String =
        "Ozet(ilkVideoUs=$firstVideoUs, sonVideoUs=$lastVideoUs, oncekiVideoUs=$previousVideoUs, " +
            "enBuyukKareAraligiUs=$maxFrameIntervalUs, kare=$frames, ilkSesUs=$firstAudioUs, sonSesUs=$lastAudioUs, " +
            "bosluklar=$gaps, boslukSiniri=$gapLimit, sesVar=$hasAudio, sesNedeni=$audioReason, " +
            "sesGerideUs=$audioRewindUs)"
}
