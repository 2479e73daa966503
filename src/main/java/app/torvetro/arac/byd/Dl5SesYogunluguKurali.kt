package app.torvetro.arac.byd

/**
 * Ses yoğunluğu okumalarını güç dönemine göre seyreltir: [ARALIK_MS]'de en çok bir okuma,
 * dönem başına en çok [DONEM_SINIRI] satır. Her dönemin ilk değeri "ilk", sonraki farklı
 * değerler "degisti" olarak döner.
 */
internal class Dl5SesYogunluguKurali {
    private var donemBas: Long? = null
    private var sonOkuma: Long? = null
    private var sonDeger: Int? = null
    private var donemSatir = 0
    private var hataYazildi = false

    @Synchronized
    fun acilisSn(simdi: Long): Long = donemBas?.let { (simdi - it) / 1000L } ?: -1L

    /** Güç yoksa (null veya 1'in altında) dönemi sıfırlar; varsa [ARALIK_MS]'de bir okumaya izin verir. */
    fun okunmali(simdi: Long, guc: Double?): Boolean = synchronized(this) {
        // hataYazildi is not cleared here, so "okunamadi" comes at most once per instance, not
        // once per period.
        if (guc == null || guc < 1.0) {
            donemBas = null
            sonOkuma = null
            sonDeger = null
            donemSatir = 0
            return false
        }
        if (donemBas == null) donemBas = simdi
        sonOkuma?.let { enEski ->
            val fark = simdi - enEski
            // A negative gap, as when the clock moves backwards, lets the reading through.
            // Example: a read at 0 blocks further reads until 30_000.
            if (fark in 0 until ARALIK_MS) return false
        }
        sonOkuma = simdi
        true
    }

    @Synchronized
    fun sonuc(simdi: Long, ham: Int?): String? {
        if (ham == null) {
            if (hataYazildi) return null
            hataYazildi = true
            return "okunamadi"
        }
        val onceki = sonDeger
        sonDeger = ham
        val neden = when {
            onceki == null -> "ilk"
            onceki != ham -> "degisti"
            else -> return null
        }
        // Only "ilk" and "degisti" count toward the cap. sonDeger is already updated, so a change
        // dropped by the cap is not reported later.
        if (donemSatir >= DONEM_SINIRI) return null
        donemSatir++
        return neden
    }

    internal companion object {
        const val ARALIK_MS = 30_000L
        const val DONEM_SINIRI = 12
    }
}
