package dashboard

/**
 * Holds the display texts of one card plus its warning state durum.
 */
data class KartVerisi(
    val kart: KartTuru,
    val etiket: String,
    val deger: String,
    val birim: String,
    val alt: String,
    val durum: Uyari,
)
