package app.trip

/**
 * Defaults describe no drive in progress. toString prints the type as HizDurumu.
 */
data class SpeedStatus(val suruyor: Boolean = false, val anlik: Double? = null, val enYuksek: Double? = null, val ortalama: Double? = null, val hareketMs: Long = 0L, val mesafeKm: Double = 0.0, val ivme: Double? = null, val seyir: List<Double> = emptyList(), val baslangicMs: Long? = null) {
    override fun toString(): String = "HizDurumu(suruyor=$suruyor, anlik=$anlik, enYuksek=$enYuksek, ortalama=$ortalama, hareketMs=$hareketMs, mesafeKm=$mesafeKm, ivme=$ivme, seyir=$seyir, baslangicMs=$baslangicMs)"
}
