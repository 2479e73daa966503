package app.torvetro.arac.byd

/**
 * Tek araç modeli.
 */
data class ModelTanimi(
    val tipKodu: Int,
    val ad: String,
    val gucAktarma: GucAktarma,
    val bataryaKwh: Double,
    val gostergeBoyutKodu: Int?,
    val gorselVarMi: Boolean,
    val performans: Performans

)
