package app.torvetro.arac.byd

/**
 * Yaya uyarı sesi açma/kapama kuralı.
 */
internal object YayaSesiKurali {
    /**
     * hedef maps AC to 1 and every other type, including unknown ones, to 0.
     */
    const val AC = "yayaSesiAc"
    const val KAPAT = "yayaSesiKapat"
    val TURLER = setOf(KAPAT, AC)

    /** Motor aygıtının sınıf adı. */
    const val AYGIT = "android.hardware.bydauto.engine.BYDAutoEngineDevice"

    /** Motor ayarı yazma izni. */
    const val IZIN = "android.permission.BYDAUTO_ENGINE_SET"

    /** Güç koşulu [SurusAyariKurali.acik] ile aynıdır. */
    fun gucUygun(guc: Double?): Boolean = SurusAyariKurali.acik(guc)

    /** Yalnız 0 ve 1 durumları desteklenir. */
    fun destekli(durum: Int?): Boolean = (durum == 0) || (durum == 1)

    /** 0=kapalı 1=açık. */
    fun hedef(tur: String): Int = if (tur == AC) 1 else 0
}
