/*
 * Immutable start, end and status triple with a custom toString.
 */
package app.recording

data class TimeRange(val start: Long, val end: Long, val status: String) {
    override fun toString(): String = "Aralik(bas=$start, son=$end, durum=$status)"
}
