/*
 * Interprets a result for three indexed slots: liste accepts it only on the success string and
 * code with exactly one flag per slot, while ret maps a status code to a message key and an
 * outcome word, or to null on success.
 */
package app.torvetro.arac.byd

object HesapPozisyonuKurali {
    const val TUR = "hesapPozisyonu"
    const val BYD_KOLTUK_EKRANI = "android.byd.action.SEAT_ADJUST"
    const val BASARILI = 0
    const val GERI_YUKLENDI = 6
    const val P_DEGIL = 400
    const val KAYIT_YOK = 402
    const val ARAC_HAREKETLI = 405
    const val GIRIS_YOK = 406

    val INDEKSLER = 0..2
    val AD_ANAHTARLARI = listOf(
        "hp.surus",
        "hp.dinlenme",
        "hp.bekleme",
    )

    data class Liste(val giris: Boolean, val kayitli: List<Boolean>) {
        // Keeps the indices in 0..2 whose flag is true, treating a missing entry as false; for
        // example, kayitli [true, false, true] gives [0, 2].
        val kayitliIndeksler: List<Int>
            get() = INDEKSLER.filter { index ->
                kayitli.getOrElse(index) { false }
            }
    }

    fun liste(sonuc: String, kod: Int, giris: Boolean, pozlar: List<Boolean>): Liste? {
        if (sonuc != "tamam" || kod != BASARILI) return null
        // Exactly three flags are required, one per index in INDEKSLER, and any other size yields
        // null.
        if (pozlar.size != INDEKSLER.count()) return null
        return Liste(giris, pozlar)
    }

    /**
     * Known rejection codes get their own key with "reddedildi"; any other nonzero code, including
     * GERI_YUKLENDI (6), falls to the generic "basarisiz" pair.
     */
    fun ret(kod: Int): Pair<String, String>? = when (kod) {
        BASARILI -> null
        P_DEGIL -> "ak5.pGerekli" to "reddedildi"
        KAYIT_YOK -> "hp.kayitYok" to "reddedildi"
        ARAC_HAREKETLI -> "ak5.durGerekli" to "reddedildi"
        GIRIS_YOK -> "hp.girisYok" to "reddedildi"
        else -> "hp.gonderilemedi" to "basarisiz"
    }
}
