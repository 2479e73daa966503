package app.trip

/**
 * İz noktası.
 */
data class TracePoint(
    val zamanMs: Long,
    val hiz: Double?,
    val gaz: Double,
    val fren: Int,
    val gucKw: Double?,
) {
    // Aynı alanlar, grafik çağıranlarının kullandığı adlarla.
    val time: Long get() = zamanMs
    val timeMs: Long get() = zamanMs
    val t: Long get() = zamanMs
    val speed: Double? get() = hiz
    val gas: Double get() = gaz
    val power: Double? get() = gucKw
    /** Fren şiddeti (0 yok, 1 hafif, 2+ tam), grafik işaretlerinde. */
    val intensity: Int get() = fren

    /**
     * Printed under the name IzNoktasi, not TracePoint.
     */
    override fun toString() = "IzNoktasi(zamanMs=$zamanMs, hiz=$hiz, gaz=$gaz, fren=$fren, gucKw=$gucKw)"
}
