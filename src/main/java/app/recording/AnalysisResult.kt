/*
 * Holds an analysis verdict and its elapsed time in milliseconds.
 */
package app.recording

data class AnalysisResult(
    val verdict: SafeZoneStatus,
    val elapsedMs: Long
) {
    override fun toString(): String = "Sonuc(karar=$verdict, ms=$elapsedMs)"
}
