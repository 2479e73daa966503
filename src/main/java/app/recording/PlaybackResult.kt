/*
 * Holds the timings and flags of one recording-and-playback run and renders them as text: describe
 * gives a compact line and toString a full one.
 */
package app.recording

data class PlaybackResult(
    val direction: String,
    val channel: String,
    val recordMs: Long,
    val playMs: Long,
    val recordSilent: Boolean?,
    val playAudible: Boolean?,
    val complete: Boolean,
    val recordOpenMs: Long?,
) {
    /**
     * Builds space-separated key=value pairs. Null optional fields are left out, booleans become 1
     * or 0, direction never appears, and "eksik=1" is added only when complete is false.
     */
    val describe: String get() {
        val sb = buildString {
            append("kanal=").append(channel)
            append(" kayitMs=").append(recordMs)
            recordOpenMs?.let { append(" kayitAcMs=").append(it) }
            recordSilent?.let { append(" kayitSessiz=").append(if (it) 1 else 0) }
            append(" calmaMs=").append(playMs)
            playAudible?.let { append(" calmaSesli=").append(if (it) 1 else 0) }
            if (!complete) append(" eksik=1")
        }
        return sb
    }

    override fun toString(): String =
        "Sonuc(yon=$direction, kanal=$channel, kayitMs=$recordMs, calmaMs=$playMs, kayitSessiz=$recordSilent" +
            ", calmaSesli=$playAudible, tamam=$complete, kayitAcMs=$recordOpenMs)"
}
