package app.torvetro.arac.byd

/**
 * Mobil veri kuralı türleri.
 */
object MobilVeriKurali {
    const val AC = "mobilVeriAc"
    const val KAPAT = "mobilVeriKapat"

    /**
     * Holds exactly the two rule type strings, AC and KAPAT.
     */
    val TURLER = setOf(AC, KAPAT)

    /** Bekleme süresi (ms). */
    const val BEKLEME_MS = 8_000L
}
