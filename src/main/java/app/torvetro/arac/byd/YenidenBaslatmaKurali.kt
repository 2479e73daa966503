package app.torvetro.arac.byd

/**
 * Yeniden başlatma komutu için güvenlik kuralı.
 */
internal object YenidenBaslatmaKurali {
    const val TUR = "yenidenBaslat"

    /** Araç en az bu kadar süredir açık olmalı. */
    const val EN_AZ_ACIK_MS = 600_000L

    /** Yeniden başlatma sonrası bekleme süresi. */
    const val BEKLEME_MS = 30_000L

    /** Engel varsa nedenin etiket anahtarını, yoksa null döndürür. */
    fun engel(vitesKod: Int?, hiz: Double?, yardimciBagli: Boolean, acikMs: Long): String? = when {
        // The first failing check decides the result. An unreadable gear or speed, including NaN
        // or infinite, is reported before any other check.
        vitesKod == null || hiz == null || !hiz.isFinite() -> "ak8.yb.okunamadi"
        vitesKod != 1 -> "ak8.yb.pGerekli"
        hiz != 0.0 -> "ak8.yb.durGerekli"
        // EN_AZ_ACIK_MS is 10 minutes. The speed above must be exactly 0.0.
        acikMs < EN_AZ_ACIK_MS -> "ak8.yb.yeniAcildi"
        !yardimciBagli -> "ak8.yb.yardimciYok"
        else -> null
    }
}
