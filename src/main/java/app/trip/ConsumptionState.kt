/*
 * Holds the live consumption readings of the current drive, together with the drive's totals and
 * recent cruise values. toSurus gives a DriveSession only while driving with a known start time,
 * and null otherwise.
 */
package app.trip

data class ConsumptionState(
    val suruyor: Boolean = false,
    val anlik: Double? = null,
    val surusOrtalama: Double? = null,
    val surusKm: Double = 0.0,
    val surusKwh: Double? = null,
    val seyir: List<Double> = emptyList(),
    val baslangicMs: Long? = null,
    val duruyor: Boolean = false,
    val rejenKwh: Double? = null,
    val surusBatarya: Double? = null,
    val hibrit: Boolean = false,
) {
    // Aynı alanlar, sürüş kartı çağıranlarının kullandığı adlarla.
    val driving: Boolean get() = suruyor
    val hybrid: Boolean get() = hibrit

    fun toSurus(): DriveSession? = if (suruyor && baslangicMs != null) DriveSession(
        baslangicMs, surusKm, surusKwh,
        rejenKwh, surusBatarya, hibrit
    ) else null

    /**
     * Prints under the TuketimDurumu label, with fields in constructor order.
     */
    override fun toString(): String =
        "TuketimDurumu(suruyor=$suruyor, anlik=$anlik, surusOrtalama=$surusOrtalama, surusKm=$surusKm, " +
            "surusKwh=$surusKwh, seyir=$seyir, baslangicMs=$baslangicMs, duruyor=$duruyor, " +
            "rejenKwh=$rejenKwh, surusBatarya=$surusBatarya, hibrit=$hibrit)"
}
