/*
 * Carries three timestamps, a limited flag and DetectionRow lines; toString prints them under
 * other labels.
 */
package app.recording

data class LineResult(
    val requestStart: Long,
    val start: Long,
    val end: Long,
    val limited: Boolean,
    val lines: List<DetectionRow>
) {
    override fun toString(): String =
        "Sonuc(istekBas=$requestStart, bas=$start, son=$end, sinirli=$limited, satirlar=$lines)"
}
