/*
 * Describes one charging stretch between two times: charge levels, added energy and its source,
 * power figures, socket, end reason and curve.
 */
package app.trip

data class ChargeSession(val startMs: Long, val endMs: Long, val startCharge: Double?, val endCharge: Double?, val addedKwh: Double?, val energySource: String, val averagePowerKw: Double?, val peakPowerKw: Double?, val socket: Int?, val endReason: String?, val curve: List<CurvePoint>) {
    /**
     * Aliases that return the same millisecond times as startMs and endMs.
     */
    val start: Long get() = startMs
    val end: Long get() = endMs

    override fun toString(): String =
        "SarjOturumu(baslangicMs=$startMs, bitisMs=$endMs, baslangicDoluluk=$startCharge, bitisDoluluk=$endCharge, eklenenKwh=$addedKwh, enerjiKaynagi=$energySource, ortalamaGucKw=$averagePowerKw, enYuksekGucKw=$peakPowerKw, soket=$socket, bitisNedeni=$endReason, egri=$curve)"
}
