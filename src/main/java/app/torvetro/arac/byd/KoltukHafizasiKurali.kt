package app.torvetro.arac.byd

/**
 * Koltuk hafızasını uyandıran komut ve hareket koşulu kararı.
 */
object KoltukHafizasiKurali {

    const val CAGIR = "Setting.SET_LF_MEMORY_LOCATION_WAKE_SET"
    /** Desteklenen hafıza yuvaları. */
    val YUVALAR = 1..2

    /**
     * Hareket koşulunu saf karar yapar. Dönüş: engel anahtarı, serbestse null.
     * Vites kodu 1 olmalı ve hız 0.5'in altında olmalı; okunamayan sürüş verisi engeldir.
     */
    fun engel(vitesKod: Int?, hiz: Double?): String? {
        // NaN or infinite speed counts as unreadable and blocks, just like a missing value.
        if (vitesKod == null || hiz == null || !hiz.isFinite()) {
            return "ak5.surusOkunamadi"
        }
        return when (vitesKod) {
            // Exactly 0.5 already blocks. Gear code 1 is the only code that can pass.
            1 -> if (hiz >= 0.5) "ak5.durGerekli" else null
            else -> "ak5.pGerekli"
        }
    }
}
