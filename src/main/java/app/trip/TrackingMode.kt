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

    companion object {
        val DEFAULT = P

        /** Bilinmeyen ya da null anahtar varsayılanı verir. */
        fun fromKey(key: String?): TrackingMode = entries.firstOrNull { it.key == key } ?: DEFAULT

        fun findPhase(key: String): TrackingMode = fromKey(key)
    }
}
