package app.trip

/** Bir şarj oturumunun tarife satırı: başlangıç, tür ("AC"/"DC", bilinmiyorsa null) ve atanan enerji. */
data class ChargeTariff(val startMs: Long, val type: String?, val assignedKwh: Double?)

/** Oturumları başlangıca göre sıralı tarife satırlarına çevirir. */
fun buildChargeTariffList(sessions: List<ChargeSession>, assignedEnergy: Map<Long, Double>, dcThresholdKw: Double): List<ChargeTariff> =
    sessions.sortedBy { it.startMs }.map { ChargeTariff(it.startMs, TripCalculations.chargeTypeOf(it, dcThresholdKw), assignedEnergy[it.startMs]) }
