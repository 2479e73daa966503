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
    /**
     * Printed under the name IzNoktasi, not TracePoint.
     */
    override fun toString() = "IzNoktasi(zamanMs=$zamanMs, hiz=$hiz, gaz=$gaz, fren=$fren, gucKw=$gucKw)"
}
