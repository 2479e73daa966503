/*
 * Totals for one meter span: distance, elapsed time, a battery value and a count, with an optional
 * start time.
 */
package app.trip

data class MeterSummary(val startMs: Long?, val km: Double, val durationMs: Long, val battery: Double, val count: Int) {
    override fun toString(): String =
        "SayacOzeti(baslangicMs=$startMs, km=$km, sureMs=$durationMs, batarya=$battery, adet=$count)"
}
