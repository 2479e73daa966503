package app.torvetro.arac.byd

/**
 * Girdi verisi: ne okunacak, nasıl yorumlanacak. Birimler (ham/°C/% gibi)
 * veri olarak tutulur.
 */
data class Metrik(
    val kimlik: String,
    val etiket: String,
    val kategori: Kategori,
    val cihaz: String,
    val metot: String = "",
    val arguman: Int? = null,
    val ozellik: String? = null,
    val birim: String = "ham",
    val min: Double = Double.NEGATIVE_INFINITY,
    val max: Double = Double.POSITIVE_INFINITY,
    val dogrulanmisMi: Boolean = false,
    val donusum: ((Int) -> Double?)? = null,
    /** false: doygunluk denetimi devre dışı. */
    val doygunlukDenetimi: Boolean = true,
    /** "Veri yok" anlamına gelen değerler. */
    val yokKodlari: Set<Long> = emptySet()
) {
    /**
     * A body property, so equals, hashCode and copy ignore it, and it is recomputed on every
     * access.
     */
    val ad: String get() = Metrikler.ad(this)
}
