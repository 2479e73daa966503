/*
 * Holds one raw counter reading: generation, time, CPU milliseconds, and optional read and write
 * byte totals.
 */
package app.recording

/** Ham sayaç anlık okuması. */
data class CounterSample(
    val generation: Long,
    val timeMs: Long,
    val cpuMs: Long,
    val readBytes: Long?,
    val writeBytes: Long?,
) {
    override fun toString(): String =
        "Sayac(nesil=$generation, zamanMs=$timeMs, cpuMs=$cpuMs, okuma=$readBytes, yazma=$writeBytes)"
}
