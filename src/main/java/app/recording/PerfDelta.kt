/*
 * Holds an interval's duration, CPU percentage, and optional read and write byte counts.
 */
package app.recording

data class PerfDelta(
    val durationMs: Long,
    val cpuPercent: Double,
    val readBytes: Long?,
    val writeBytes: Long?,
) {
    override fun toString(): String =
        "Fark(sureMs=$durationMs, cpuYuzde=$cpuPercent, okuma=$readBytes, yazma=$writeBytes)"
}
