package app.recording

/**
 * Extra record info: source and drawing stats, speed and recording flag.
 * The fixed "ui=ayri" part only takes part in toString and hashCode.
 */
data class ExtraRecord(
    val source: FrameStats?,
    val drawing: FrameStats?,
    val speed: Double?,
    val recording: Boolean?
) {
    override fun hashCode(): Int {
        var result = source?.hashCode() ?: 0
        result = result * 31 + (drawing?.hashCode() ?: 0)
        result = result * 31 + (speed?.hashCode() ?: 0)
        result = result * 31 + (recording?.hashCode() ?: 0)
        // The constant adds the same amount to every hash, so records that are equal under the
        // generated equals still hash equal.
        return result * 31 + "ayri".hashCode()
    }

    override fun toString(): String =
        "Ek(kaynak=$source, ciz=$drawing, hizKmS=$speed, kayit=$recording, ui=ayri)"
}
