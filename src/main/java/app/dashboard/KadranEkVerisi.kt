package app.dashboard

/**
 * Every field defaults to null, and signals to an empty map, so a reading carries only the values
 * it actually has.
 */
data class KadranEkVerisi(
    val yakit: Float? = null,
    val yakitMenzilKm: Int? = null,
    val elektrikMenzilKm: Int? = null,
    val enerjiModu: String? = null,
    val kalanKwh: Float? = null,
    val bataryaC: Float? = null,
    val gaz: Float? = null,
    val sarjda: Boolean? = null,
    val sarjGucuKw: Float? = null,
    val sarjKalanDk: Int? = null,
    val devir: Float? = null,
    val medyaKonumMs: Long? = null,
    val medyaZamanMs: Long? = null,
    val medyaSureMs: Long? = null,
    val medyaCaliyor: Boolean? = null,
    val bataryaSagligi: Float? = null,
    val sinyaller: Map<String, Double> = emptyMap(),
)
