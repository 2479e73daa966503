package app.torvetro.arac.byd

/**
 * BYD PM2.5 hava temizleyicisinin iş kuralları.
 *
 * Katman: saf (Android bağımlılığı YOK, I/O YOK).
 */
object Pm25Kurali {

    const val KAYNAK = "pm25"
    const val PM_IZNI = "android.permission.BYDAUTO_PM2P5_SET"
    const val AYGIT = "android.hardware.bydauto.pm2p5.BYDAutoPM2p5Device"

    /** Temizleyici türleri. */
    const val IYON = "iyon"
    const val HIZLI = "hizliArindirma"
    const val OTO = "otoArindirma"
    val TURLER = setOf(IYON, HIZLI, OTO)

    /** Konfigürasyon özellik adları. */
    const val IYON_OZELLIGI = "AnionDetect"
    const val CIFT_KANAL_OZELLIGI = "Pm2p5.PM25_DUAL_CHANNEL_DETECT_CONFIG_SELFSTUDY"

    /** Geçerli kaynak adları. */
    val KAYNAKLAR = setOf(KAYNAK, "deneme")

    /** Geçerli ham değer aralığı. */
    val DEGER_ARALIGI = 0..3000

    /** Hedef değerden yazılacak kod: 1 → 1, diğerleri → 2. */
    fun yazilacak(deger: Int): Int {
        // Every value other than 1 maps to 2, including 0, negatives and out-of-range input.
        if (deger == 1) return 1
        return 2
    }

    /** Aralık dışındaki ham değeri null'a çevirir. */
    fun deger(ham: Int?): Int? {
        // Both ends are kept: 0 and 3000 pass, while -1 and 3001 become null.
        if (ham == null || ham !in DEGER_ARALIGI) return null
        return ham
    }

    /** Yalnız 0 ve 1 geçerlidir. */
    fun degerGecerli(deger: Int?): Boolean = deger == 0 || deger == 1

    /** İç hava önerisi (2) varken ve iç hava açık değilken düğme gösterilir. */
    fun icHavaDugmesi(oneri: Int?, icHava: Boolean?): Boolean = oneri == 2 && icHava != true

    /** Öneri kodu → metin anahtarı: 1=klima, 2=iç hava. */
    fun oneriAnahtari(ham: Int?): String? = when (ham) {
        1 -> "pm.oneri.klima"
        2 -> "pm.oneri.icHava"
        else -> null
    }

    /** Uyarı sınıfı → açıklama anahtarı. */
    fun uyariAnahtari(ham: Int?): String? = when (ham) {
        1 -> "pm.uyari.ic"
        2 -> "pm.uyari.dis"
        else -> null
    }

    /** Seviye anahtarı (1-6). */
    fun seviyeAnahtari(ham: Int?): String? = ham?.takeIf { it in 1..6 }?.let { "pm.seviye.$it" }

    /** Güç durumu bilinmiyorsa ya da 2..4 arasındaysa uygundur. */
    fun gucUygun(guc: Int?): Boolean = guc == null || guc in 2..4

    /** Her iki bayrak da 1 ise modül çevrimiçidir. */
    fun modulCevrimici(cevrimici: Int?, uc3da: Int?): Boolean = cevrimici == 1 && uc3da == 1

    /** Türün bu araçta desteklenip desteklenmediği. */
    fun destekli(tur: String, durum: Int?, cevrimici: Int? = null, uc3da: Int? = null, ciftKanal: Int? = null): Boolean = when (tur) {
        // HIZLI needs the module online and a state in 0..3. IYON accepts any known state.
        HIZLI -> modulCevrimici(cevrimici, uc3da) && durum in 0..3
        IYON -> modulCevrimici(cevrimici, uc3da) && durum != null
        // An unknown dual-channel config (null) counts as supported. The state must then be 1 or
        // 2.
        OTO -> (ciftKanal == null || ciftKanal == 1) && durum in 1..2
        else -> false
    }

    /**
     * Reddin metin anahtarı: "ak.platformYok"=platform yok, "pm.gucYok"=güç 2..4 dışında,
     * "pm.desteklenmiyor"=bu araç desteklemiyor; engel yoksa null.
     */
    fun engel(tur: String, dilink3: Boolean, guc: Int?, durum: Int?, cevrimici: Int? = null, uc3da: Int? = null, ciftKanal: Int? = null): String? = when {
        // The order sets which reason is reported: platform first, then power, then support.
        !dilink3 -> "ak.platformYok"
        !gucUygun(guc) -> "pm.gucYok"
        !destekli(tur, durum, cevrimici, uc3da, ciftKanal) -> "pm.desteklenmiyor"
        else -> null
    }

    /** Okunan durum hedef değere (1=açık) ulaştı mı? Durum bilinmiyorsa false. */
    fun hedefte(tur: String, deger: Int, durum: Int?): Boolean =
        acik(tur, durum) == (deger == 1)

    /** Türün açık olup olmadığı; bilinmiyorsa null. */
    fun acik(tur: String, durum: Int?): Boolean? = when {
        // A null here makes hedefte false, because null never equals a Boolean.
        durum == null || tur !in TURLER -> null
        // For OTO only 1 (on) and 2 (off) are meaningful. Other types treat every non-1 state as
        // off.
        tur == OTO && durum !in 1..2 -> null
        else -> durum == 1
    }

    /** Algılayıcı varlığı: 1..2 → var; null → bilinmiyor. */
    fun algilayiciVar(cevrimici: Int?): Boolean? = cevrimici?.let { it in 1..2 }
}
