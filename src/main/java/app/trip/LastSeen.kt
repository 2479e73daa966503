package app.trip

/** Son görülen zaman, doluluk, kalan kWh ve toplam km. */

data class LastSeen(
    @kotlin.jvm.JvmField val timeMs: Long,
    @kotlin.jvm.JvmField val charge: Double?,
    @kotlin.jvm.JvmField val remainingKwh: Double?,
    @kotlin.jvm.JvmField val totalKm: Double?
) {
    /**
     * The labels are the same keys ChargeStore uses for "gorulen".
     */
    override fun toString(): String =
        "SonGorulen(zamanMs=$timeMs, doluluk=$charge, kalanKwh=$remainingKwh, toplamKm=$totalKm)"
}
