package app.recording

/**
 * Equality compares all five fields, including the nullable yon and aci.
 */
data class RoadSignEvent(val tMs: Long, val alt: String, val yon: String?, val aci: Int?, val seviye: Int) {
    override fun toString(): String = "Isaret(tMs=$tMs, alt=$alt, yon=$yon, aci=$aci, seviye=$seviye)"
}
