/*
 * Describes vehicle control actions as plain data: type strings, the families they fold into,
 * valid value ranges and the stored "family:value" or "family:side:value" text form. eylemCoz
 * parses stored text and checks it with gecerli and a flag predicate, and eylemMetni writes it
 * back. yontemPlani and hudPlani turn a valid type and value into a write-and-readback plan naming
 * the device class, the permission, the method or property names and the expected read value.
 * surusEngeli gates types that need the car parked, returning a message key when gear or speed
 * readings forbid the action. The object holds only fixed values, so calls need no particular
 * order.
 */
package app.torvetro.arac.byd

import kotlin.math.abs

/** Araç kontrol eylemleri; türler, değer aralıkları ve kayıtlı eylem biçimi. */
object V5Komutlari {

    /**
     * Device class names and their set permissions; yontemPlani pairs each class with its own
     * permission (setting, charging, light).
     */
    const val SETTING = "android.hardware.bydauto.setting.BYDAutoSettingDevice"
    private const val CHARGING = "android.hardware.bydauto.charging.BYDAutoChargingDevice"
    private const val LIGHT = "android.hardware.bydauto.light.BYDAutoLightDevice"
    const val IZIN_SETTING = "android.permission.BYDAUTO_SETTING_SET"
    private const val IZIN_CHARGING = "android.permission.BYDAUTO_CHARGING_SET"
    private const val IZIN_LIGHT = "android.permission.BYDAUTO_LIGHT_SET"

    /**
     * Type strings. The four seat types share two families, and every other type is its own
     * family. These strings appear verbatim in stored action text.
     */
    const val KABLOSUZ_SARJ = "kablosuzSarj"
    const val DIREKSIYON_ISITMA = "direksiyonIsitma"
    const val KOLTUK_ISITMA_SURUCU = "koltukIsitmaSurucu"
    const val KOLTUK_ISITMA_YOLCU = "koltukIsitmaYolcu"
    const val KOLTUK_HAVA_SURUCU = "koltukHavaSurucu"
    const val KOLTUK_HAVA_YOLCU = "koltukHavaYolcu"
    const val ORTAM_ISIK = "ortamIsik"
    const val ORTAM_PARLAKLIK = "ortamParlaklik"
    const val ORTAM_RENK = "ortamRenk"
    const val GUNDUZ_FARI = "gunduzFari"
    const val BAGAJ_YUKSEKLIK = "bagajYukseklik"
    const val HUD = "hud"

    /** Ailelerin açık/kapalı bayrakları.  */
    private val ACIK = mapOf(
        KABLOSUZ_SARJ to true, DIREKSIYON_ISITMA to true,
        "koltukIsitma" to true, "koltukHavalandirma" to true,
        ORTAM_ISIK to true, ORTAM_PARLAKLIK to true, ORTAM_RENK to true,
        GUNDUZ_FARI to true, BAGAJ_YUKSEKLIK to true, HUD to true
    )

    /** Desteklenen tüm özellik türleri. */
    val TURLER: Set<String> = setOf(
        KABLOSUZ_SARJ, DIREKSIYON_ISITMA,
        KOLTUK_ISITMA_SURUCU, KOLTUK_ISITMA_YOLCU,
        KOLTUK_HAVA_SURUCU, KOLTUK_HAVA_YOLCU,
        ORTAM_ISIK, ORTAM_PARLAKLIK, ORTAM_RENK, GUNDUZ_FARI, BAGAJ_YUKSEKLIK, HUD
    )

    /** Ortam renk değer aralığı.  */
    val ORTAM_RENK_ARALIGI = 1..31

    /** Ortam renk değerlerinin ARGB karşılıkları.  */
    val ORTAM_RENKLERI: List<Long> = listOf(
        0xFFCF39FFL, 0xFF8C1FFAL, 0xFF0024E9L, 0xFF008BF7L,
        0xFF00AAFFL, 0xFF07B7F1L, 0xFF00E1F2L, 0xFF00FFFFL,
        0xFF45FEFEL, 0xFFA1FFF5L, 0xFFA1FFF9L, 0xFFA7FBCEL,
        0xFF6FEF9EL, 0xFF17E85DL, 0xFFADFB65L, 0xFFE6F972L,
        0xFFFFFE99L, 0xFFFFE88BL, 0xFFFFFF85L, 0xFFFEFF50L,
        0xFFFFF855L, 0xFFF0D117L, 0xFFF9A846L, 0xFFF9884AL,
        0xFFFF764EL, 0xFFFF0049L, 0xFFF63778L, 0xFFF9728BL,
        0xFFFFFFFFL, 0xFFE9FEFFL, 0xFFAFF8FFL
    )

    /** Bagaj kapağı açılma yüksekliği aralığı.  */
    val BAGAJ_YUKSEKLIK_ARALIGI = 15..100

    /** Koltuk ısıtma/havalandırmada yazılan en yüksek seviye.  */
    const val KOLTUK_EN_COK = 2

    /** Ortam parlaklığının ham ölçekteki en yüksek değeri.  */
    const val IAL_PARLAKLIK_HAM_EN_COK = 5

    /** Park vitesinin kodu.  */
    const val VITES_P = 1

    /** Durmuş sayılmak için hızın altında kalması gereken eşik.  */
    const val HIZ_ESIGI = 0.5

    /**
     * Brightness is taken as a percent here and scaled to the raw 0–5 scale by ortamParlaklikHam.
     */
    val ORTAM_PARLAKLIK_ARALIGI = 0..100
    /**
     * Levels 0..3 are accepted, but yontemPlani clamps 3 down to 2 before writing.
     */
    val KOLTUK_SEVIYE_ARALIGI = 0..3

    /** Yalnız araç parkta dururken uygulanan aileler.  */
    private val SURUS_KORUMALI = setOf(KABLOSUZ_SARJ, BAGAJ_YUKSEKLIK)

    /**
     * True for wireless charging and trunk height with any value. Daytime lights are guarded only
     * when being turned off (value 0); turning them on, or a null value, is not guarded.
     */
    fun surusKorumasiGerekir(tur: String, deger: Int? = null): Boolean =
        aile(tur) in SURUS_KORUMALI ||
        (tur == GUNDUZ_FARI && deger == 0)

    /**
     * Returns null when the action is allowed and a message key otherwise. The checks run in
     * order: unreadable gear or speed (null, NaN, infinite), then gear not P, then speed at or
     * above 0.5. For example, gear 1 at 0.3 passes, but gear 1 at 0.5 gives "ak5.durGerekli".
     * Unguarded types return null even when readings are missing.
     */
    fun surusEngeli(tur: String, vitesKod: Int?, hiz: Double?, deger: Int? = null): String? {
        if (!surusKorumasiGerekir(tur, deger)) return null
        if (vitesKod == null || hiz == null || hiz.isNaN() || hiz.isInfinite())
            return "ak5.surusOkunamadi"
        if (vitesKod != VITES_P) return "ak5.pGerekli"
        if (hiz >= HIZ_ESIGI) return "ak5.durGerekli"
        return null
    }
    /**
     * Allows only one to three ASCII digits, so signs, spaces and longer numbers are refused and
     * toInt cannot overflow.
     */
    private val SAYI = Regex("[0-9]{1,3}")

    /**
     * Accepts only 0 or 1. A 1 is written as 1 and a 0 as 2; the property type number and the
     * property names are passed through unchanged.
     */
    fun hudPlani(deger: Int?): OzellikPlani? {
        if (!gecerli(HUD, deger)) return null
        return OzellikPlani(
            izin = IZIN_SETTING,
            ozellikTuru = 1023,
            yazOzellik = "SET_HUD_SWITCH_SET",
            deger = if (deger == 1) 1 else 2,
            geriOkumaOzelligi = "SET_HUD_SWITCH_STATUS_FEEDBACK",
            yapilandirmaOzelligi = "SET_HUD_CONFIG"
        )
    }

    /** Yapılandırma değeri HUD donanımının varlığını gösteriyorsa true.  */
    fun hudVarMi(yapilandirma: Int?): Boolean =
        yapilandirma == 1 || yapilandirma == 2

    /** Bir özellik üzerinden yazma ve geri okuma planı.  */
    data class OzellikPlani(
        val izin: String,
        val ozellikTuru: Int,
        val yazOzellik: String,
        val deger: Int,
        val geriOkumaOzelligi: String,
        val yapilandirmaOzelligi: String?
    )

    /**
     * The ten families are the keys of ACIK, so a new family has to be added there to be
     * recognised.
     */
    val AILELER: Set<String> = ACIK.keys

    /** Sürücü koltuğu 1, yolcu koltuğu 2.  */
    fun koltukNo(tur: String): Int = if (tur == KOLTUK_ISITMA_SURUCU || tur == KOLTUK_HAVA_SURUCU) 1 else 2

    /**
     * Seat types fold into their family. Any other type maps to itself only if it is a family,
     * otherwise to null, which makes acikMi false.
     */
    fun aile(tur: String): String? = when (tur) {
        KOLTUK_ISITMA_SURUCU, KOLTUK_ISITMA_YOLCU -> "koltukIsitma"
        KOLTUK_HAVA_SURUCU, KOLTUK_HAVA_YOLCU -> "koltukHavalandirma"
        else -> tur.takeIf { it in AILELER }
    }

    /**
     * Metin bilinen bir aileyle başlayan bir eylem mi
     * ("aile:deger" veya "koltukAile:taraf:deger").
     */
    fun turMu(tur: String): Boolean = tur in TURLER

    /**
     * Checks only the part before the first colon, or the whole text if there is no colon, so
     * "hud" and "hud:abc" both count. Full validation is left to eylemCoz.
     */
    fun eylemMi(metin: String): Boolean = metin.substringBefore(':', metin) in AILELER

    fun eylemCoz(
        metin: String,
        bayrak: (String) -> Boolean = { acikMi(it) }
    ): Pair<String, Int>? {
        // split always yields at least one element, so p[0] exists even for empty text.
        val p = metin.split(':')
        val tur: String
        val deger: String
        when {
            // Seat families need exactly three parts with side surucu or yolcu; for example,
            // "koltukIsitma:yolcu:2" gives (koltukIsitmaYolcu, 2).
            p[0] == "koltukIsitma" || p[0] == "koltukHavalandirma" -> {
                if (p.size != 3) return null
                val isitma = p[0] == "koltukIsitma"
                tur = when (p[1]) {
                    "surucu" -> if (isitma) KOLTUK_ISITMA_SURUCU else KOLTUK_HAVA_SURUCU
                    "yolcu" -> if (isitma) KOLTUK_ISITMA_YOLCU else KOLTUK_HAVA_YOLCU
                    else -> return null
                }
                deger = p[2]
            }
            // Other families need exactly two parts, so "hud:1:x" is refused.
            p[0] in AILELER -> {
                if (p.size != 2) return null
                tur = p[0]
                deger = p[1]
            }
            else -> return null
        }
        if (!SAYI.matches(deger)) return null
        val v = deger.toInt()
        // Range and flag are checked last. "ortamRenk:32" passes the digit check but fails range
        // 1..31 and yields null.
        return (tur to v).takeIf { kullanilabilir(tur, v, bayrak) }
    }

    /** Tür ve değeri kayıtlı eylem metnine çevirir.  */
    fun eylemMetni(tur: String, deger: Int): String = when (tur) {
        // Inverse of eylemCoz: parsing the text produced here returns the same type and value.
        KOLTUK_HAVA_SURUCU -> "koltukHavalandirma:surucu:$deger"
        KOLTUK_HAVA_YOLCU -> "koltukHavalandirma:yolcu:$deger"
        KOLTUK_ISITMA_SURUCU -> "koltukIsitma:surucu:$deger"
        KOLTUK_ISITMA_YOLCU -> "koltukIsitma:yolcu:$deger"
        else -> "$tur:$deger"
    }

    /** Türün ailesi açık mı.  */
    fun acikMi(tur: String): Boolean = ACIK[aile(tur)] == true

    /** Değer türe göre geçerli ve bayrak türe izin veriyorsa true.  */
    fun kullanilabilir(tur: String, deger: Int?, bayrak: (String) -> Boolean = { acikMi(it) }): Boolean =
        gecerli(tur, deger) && bayrak(tur)

    /**
     * A null value fails every case, and unknown types are never valid.
     */
    fun gecerli(tur: String, deger: Int?): Boolean = when (tur) {
        KOLTUK_ISITMA_SURUCU, KOLTUK_ISITMA_YOLCU,
        KOLTUK_HAVA_SURUCU, KOLTUK_HAVA_YOLCU -> deger != null && deger in KOLTUK_SEVIYE_ARALIGI
        ORTAM_PARLAKLIK -> deger != null && deger in ORTAM_PARLAKLIK_ARALIGI
        ORTAM_RENK -> deger != null && deger in ORTAM_RENK_ARALIGI
        // On/off types take exactly 0 or 1.
        ORTAM_ISIK, KABLOSUZ_SARJ, DIREKSIYON_ISITMA, GUNDUZ_FARI, HUD -> deger == 0 || deger == 1
        BAGAJ_YUKSEKLIK -> deger != null && deger in BAGAJ_YUKSEKLIK_ARALIGI
        else -> false
    }

    /** Geri okunan değer beklenene tolerans içinde uyuyorsa true.  */
    fun geriOkumaUyuyor(plan: YontemPlani, sonra: Int?): Boolean =
        sonra != null && abs(sonra - plan.beklenen) <= plan.tolerans

    /** Cihaz sınıfındaki yazma ve geri okuma yöntemlerinin planı.  */
    data class YontemPlani(
        val sinif: String,
        val izin: String,
        val yaz: String,
        val yazArg: List<Int>,
        val oku: String,
        val okuArg: List<Int>,
        /** Yazma sonrası beklenen okuma değeri.  */
        val beklenen: Int,
        /** Beklenen değerden kabul edilen en büyük fark.  */
        val tolerans: Int = 0,
        /** Varsa fiziksel durumu okuyan ek yöntem.  */
        val fizikselOku: String? = null
    )

    /**
     * Returns null for invalid values and for ortamIsik and hud, which get no method plan here;
     * hud is handled by hudPlani.
     */
    fun yontemPlani(tur: String, deger: Int?): YontemPlani? {
        if (!gecerli(tur, deger)) return null
        /**
         * gecerli is false for null, so this assertion cannot throw.
         */
        val v = deger!!
        return when (tur) {
            KOLTUK_ISITMA_SURUCU, KOLTUK_ISITMA_YOLCU -> {
                // The level is clamped to 2 and shifted by one (0→1, 1→2, 2 and 3→3), and readback
                // must equal the written value.
                val seviye = minOf(v, 2)
                YontemPlani(SETTING, IZIN_SETTING, "setSeatHeatingState", listOf(koltukNo(tur), seviye + 1), "getSeatHeatingState", listOf(koltukNo(tur)), seviye + 1)
            }
            KOLTUK_HAVA_SURUCU, KOLTUK_HAVA_YOLCU -> {
                val seviye = minOf(v, 2)
                YontemPlani(SETTING, IZIN_SETTING, "setSeatVentilatingState", listOf(koltukNo(tur), seviye + 1), "getSeatVentilatingState", listOf(koltukNo(tur)), seviye + 1)
            }
            // Steering, wireless charging and daytime lights map on/off to two codes. Steering
            // writes 2 for on and 1 for off, while charging and lights write 1 for on and 2 for
            // off. Charging also names a method that reads the physical charging state.
            DIREKSIYON_ISITMA -> YontemPlani(SETTING, IZIN_SETTING, "setSteeringWheelHeatingState", listOf(if (v == 1) 2 else 1), "getSteeringWheelHeatingState", emptyList(), if (v == 1) 2 else 1)
            KABLOSUZ_SARJ -> YontemPlani(CHARGING, IZIN_CHARGING, "setWirelessChargingSwitchState", listOf(if (v == 1) 1 else 2), "getWirelessChargingSwitchState", emptyList(), if (v == 1) 1 else 2, fizikselOku = "getWirelessChargingState")
            // Trunk height is written as given, and readback within 2 passes, so writing 50
            // accepts anything from 48 to 52.
            BAGAJ_YUKSEKLIK -> YontemPlani(SETTING, IZIN_SETTING, "setBackDoorOpenedHeight", listOf(v), "getBackDoorOpenedHeight", emptyList(), v, tolerans = 2)
            ORTAM_RENK -> YontemPlani(SETTING, IZIN_SETTING, "setIALColor", listOf(v), "getIALColor", emptyList(), v)
            GUNDUZ_FARI -> YontemPlani(LIGHT, IZIN_LIGHT, "setDayTimeLightState", listOf(if (v == 1) 1 else 2), "getDayTimeLightState", emptyList(), if (v == 1) 1 else 2)
            ORTAM_PARLAKLIK -> {
                // Readback is expected one above the raw written value. Worked examples: 0–9%
                // writes 0, 29% writes 1, 30% writes 2, and 50% writes (50+250)/100 = 3 and
                // expects 4.
                val ham = ortamParlaklikHam(v)
                YontemPlani(SETTING, IZIN_SETTING, "setIALBrightness", listOf(ham), "getIALBrightness", emptyList(), ham + 1)
            }
            else -> null
        }
    }

    /** Yüzde parlaklığı yuvarlayarak ham 0-5 ölçeğine çevirir.  */
    fun ortamParlaklikHam(yuzde: Int): Int = (50 + 5 * yuzde) / 100
}
