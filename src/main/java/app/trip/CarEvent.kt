package app.trip

/**
 * Araç olayı: zaman, tür, değer ve isteğe bağlı ek bilgiler.
 */
data class CarEvent(
    val zamanMs: Long,
    val tur: String,
    val deger: Int,

    val onceki: Int? = null,
    val yon: String? = null,
    val aci: Int? = null,
    val yakinlik: Int? = null
) {
    // Aynı alanlar, olay listesi çağıranlarının kullandığı adlarla.
    val timeMs: Long get() = zamanMs
    val type: String get() = tur
    val value: Int get() = deger
    val timestamp: Long get() = zamanMs
}
