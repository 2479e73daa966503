/*
 * Holds the live state of an in-progress charge session, which ChargeStore writes with stateToJson
 * and restores with readSnapshot; lastPower is not persisted, so a restored state has it as null.
 * averagePowerKw divides the accumulated kWh by the accumulated duration in hours. For example,
 * 5.0 kWh over 1,800,000 ms is 5.0 / 0.5 = 10 kW. It returns null below 120,000 ms or when the
 * session is intermittent.
 */
package app.trip

/** Aktif şarj oturumunun canlı durumu (14 alan). */
internal data class SessionState(
@kotlin.jvm.JvmField val startMs: Long,
@kotlin.jvm.JvmField val lastActiveMs: Long,
    val lastSampleMs: Long,
@kotlin.jvm.JvmField val startCharge: Double?,
@kotlin.jvm.JvmField val endCharge: Double?,
@kotlin.jvm.JvmField val startKwh: Double?,
@kotlin.jvm.JvmField val endKwh: Double?,
@kotlin.jvm.JvmField val powerKwh: Double = 0.0,
@kotlin.jvm.JvmField val powerDurationMs: Long = 0L,
    val lastPower: Double?,
@kotlin.jvm.JvmField val peakPower: Double?,
@kotlin.jvm.JvmField val socket: Int?,
    val intermittent: Boolean = false,
@kotlin.jvm.JvmField val curve: List<CurvePoint>
) {
    /** En az 2 dk güç ölçümü varsa ve oturum arada değilse ortalama kW. */
    fun averagePowerKw(): Double? = (powerDurationMs >= 120_000L && !intermittent)
        .takeIf { it }?.let { powerKwh / (powerDurationMs / 3_600_000.0) }

    override fun toString(): String =
        "AraDurum(baslangicMs=$startMs, sonAktifMs=$lastActiveMs, sonOrnekMs=$lastSampleMs, ilkDoluluk=$startCharge" +
            ", sonDoluluk=$endCharge, ilkKwh=$startKwh, sonKwh=$endKwh, gucKwh=$powerKwh, gucSureMs=$powerDurationMs" +
            ", sonGuc=$lastPower, enYuksekGuc=$peakPower, soket=$socket, aradaMi=$intermittent, egri=$curve)"
}
