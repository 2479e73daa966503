package app.torvetro.arac.byd

/**
 * WiFi açma/kapama komut türleri.
 */
internal object WifiKurali {
    const val AC = "wifiAc"
    const val KAPAT = "wifiKapat"
    /**
     * This holds both command types for membership checks.
     */
    val TURLER = setOf(AC, KAPAT)
    /** Komuttan sonra beklenecek süre. */
    const val BEKLEME_MS = 8000L
}
