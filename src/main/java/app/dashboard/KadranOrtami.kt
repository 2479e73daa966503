package app.dashboard

/**
 * Kadran ekranına giden ortam verisi: yol, önizleme, hava kodu, gövde rengi ve kip.
 */
data class KadranOrtami(
    val yol: GaugeSettings,
    val onizleme: RoadCondition?,
    val onizlemeBitis: Long,
    val havaKod: Int?,
    val govdeRengi: String?,

    val kip: Int?,
)
