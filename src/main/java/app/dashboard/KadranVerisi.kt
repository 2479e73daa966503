package app.dashboard

/**
 * Readings default to null and signals to false, so an instance can be built from whatever values
 * are known.
 */
data class KadranVerisi(
    val hiz: Float? = null,
    val gucKw: Float? = null,
    val vites: String? = null,
    val soc: Float? = null,
    val socHassas: Float? = null,
    val menzilKm: Int? = null,
    val sol: Boolean = false,
    val sag: Boolean = false,
    val fren: Boolean = false,
    val disC: Double? = null,
    val navBaslik: String? = null,
    val navAlt: String? = null,
    val navYon: TurnDirection? = null,
    val muzik: String? = null,
    val sanatci: String? = null,
    val mod: Int? = null,
    val tuketim: Double? = null,
    val toplamKm: Double? = null,
    val model: String = "Seal",
    val hizSiniri: Int? = null,
    val hazir: Boolean? = null,
    val ek: KadranEkVerisi = KadranEkVerisi()
)
