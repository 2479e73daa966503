/*
 * Immutable value holding a drawing step's type, count, duration in milliseconds and repair flag.
 */
package app.dashboard

data class DrawingCycle(
    val type: String,
    val count: Int,
    val durationMs: Long,
    val repair: Boolean
) {
    override fun toString(): String =
        "CizimKarari(tur=$type, n=$count, ms=$durationMs, onarim=$repair)"
}
