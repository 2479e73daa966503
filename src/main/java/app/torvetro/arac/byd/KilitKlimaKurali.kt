/*
 * Recognises lock and climate command types and, when the gate is closed, blocks them while
 * allowing all other types.
 */
package app.torvetro.arac.byd

/**
 * Kilit ve klima turlerini tanir; kapi kapaliyken bu turleri ve eylemleri engeller.
 */
object KilitKlimaKurali {
    val TURLER = setOf(
        "kilitle",
        "kilidiAc",
        "klimaAc",
        "klimaKapat",
        "klimaSicaklik",
        "klimaYolcuSicaklik",
        "klimaFan",
        "klimaYon",
        "klimaSync",
        "klimaHavalandirma",
        "klimaKompresor",
        "onBuz",
        "arkaBuz",
        "hava",
        "iyon",
        "hizliArindirma",
        "otoArindirma"
    )

    fun turMu(tur: String): Boolean = tur in TURLER

    /** Anahtar açıkken kilit/klima komutları yerelde kullanılabilir. */
    fun yerelKullanilabilir(acik: Boolean): Boolean = acik
    fun denemeTuruMu(tur: String): Boolean = turMu(tur) || tur in setOf("kilitHam", "klimaUzakSure")
    /**
     * Only the text before the first ':' is checked, trimmed, so "klimaAc: 22" matches klimaAc;
     * without ':' the whole string is used.
     */
    fun eylemMi(eylem: String): Boolean = turMu(eylem.substringBefore(':', eylem).trim().toString())
    /**
     * Types outside TURLER are always allowed; listed ones only when acik is true.
     */
    fun izinli(tur: String, acik: Boolean): Boolean = acik || !turMu(tur)
    fun eylemIzinli(eylem: String, acik: Boolean): Boolean = acik || !eylemMi(eylem)

    fun suzTurler(turler: List<String>, acik: Boolean): List<String> {
        // When closed, only the recognised lock and climate types are removed; order and
        // duplicates of the rest are kept.
        return if (acik) turler else turler.filterNot(::turMu)
    }
}
