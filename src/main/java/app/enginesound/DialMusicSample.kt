package app.enginesound

/**
 * A music sample shown on the dial: the title, its kind, the time it was taken
 * and how many milliseconds the reading took.
 */
internal data class DialMusicSample(
    val title: String,
    val kind: String,
    val time: Long,
    val readMs: Long,
) {
    /**
     * Hashes the same four properties that the generated equals compares, so equal samples still
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + readMs.hashCode()
        return 31 * result + kind.hashCode()
    }

    /**
     * The labels differ from the property names. Tools that parse this text must use these labels.
     */
    override fun toString(): String =
        "KadranMuzikOrnegi(baslik=$title, zaman=$time, okumaMs=$readMs, kip=$kind)"
}
