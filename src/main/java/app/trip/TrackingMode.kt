package app.trip

/**
 * Yolculuğun ne zaman bittiği sayılır: P'de 10 sn beklemede ya da araç kapanınca. [key] tercihte
 * ("yolculukBitisi") ve "yo.bitis." metin anahtarında kullanılır.
 */
enum class TrackingMode(val key: String) {
    P("p"),
    KAPANIS("kapanis");

    /** The value stored in the "yolculukBitisi" preference. */
    val endValue: String get() = key

    /** The shown name: the "yo.bitis." text of [key] (as the class comment names it). */
    val label: String get() = app.input.localize("yo.bitis.$key")

    companion object {
        val DEFAULT = P

        /** Bilinmeyen ya da null anahtar varsayılanı verir. */
        fun fromKey(key: String?): TrackingMode = entries.firstOrNull { it.key == key } ?: DEFAULT

        fun findPhase(key: String): TrackingMode = fromKey(key)
    }
}
