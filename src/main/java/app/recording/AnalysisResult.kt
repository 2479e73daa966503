package app.recording

data class AnalysisResult(
    val verdict: Evidence,
    val elapsedMs: Long
) {
    /**
     * Short form that lists only the verdict and the elapsed milliseconds.
     */
    override fun toString(): String = "Sonuc(karar=$verdict, ms=$elapsedMs)"
}
