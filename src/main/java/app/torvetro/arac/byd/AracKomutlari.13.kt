package app.torvetro.arac.byd

import android.content.ContentResolver
import android.content.Context
import android.os.SystemClock
import kotlinx.coroutines.delay
import app.input.localize
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AracKomutlari {

    val UYGULANABILIR: Set<String>

    val MERKEZI_KILIT: Set<String>

    /** Güç düzeyi; yalnız 0..4 arası tam sayı okumalar geçerli sayılır. */
    internal fun gucOku(context: Context): Int? {
        val t = oku(context, "bodywork.getPowerLevel") ?: return null
        // A reading counts only if it is a whole number from 0 to 4. For example 3.0 gives 3,
        // while 2.5 or 5.0 gives null.
        return t.toInt().takeIf { t % 1.0 == 0.0 && it in 0..4 }
    }

    /** Komut kaydı: her komut günlük bir JSONL dosyasına tek satır olarak eklenir. */
    @Synchronized
    internal fun gunluk(context: Context, tur: String, deger: Int?, kaynak: String, mesaj: String, durum: String) {
        // A logging failure is swallowed so it never affects the command itself.
        runCatching {
            val klasor = File(context.getExternalFilesDir(null) ?: context.filesDir, "komutlar")
            klasor.mkdirs()
            // One file per day. Locale.ROOT keeps the date digits ASCII, and the day follows the
            // device's default time zone.
            val ad = "komut-" + SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(Date()) + ".jsonl"
            // The first matching branch wins, so "kilit" takes precedence over "cam", "bagaj" and
            // "nobet". Any unrecognized type is filed under KLIMA.
            val parca = when {
                "kilit" in tur || tur == "kilidiAc" -> "KILIT"
                "cam" in tur -> "CAM"
                "bagaj" in tur -> "BAGAJ"
                "nobet" in tur -> "NOBET"
                tur == "yenidenBaslat" || tur == "aracCalistir" || tur == "aracDurdur" ||
                    tur in WifiKurali.TURLER || tur in MobilVeriKurali.TURLER ||
                    tur in BluetoothKurali.TURLER -> "SISTEM"
                V5Komutlari.turMu(tur) || tur in YayaSesiKurali.TURLER -> "AYAR"
                else -> "KLIMA"
            }
            val satir = JSONObject()
                .put("t", System.currentTimeMillis())
                .put("parca", parca)
                .put("tur", tur)
                .put("deger", deger ?: JSONObject.NULL)
                .put("kaynak", kaynak)
                .put("durum", durum)
                .put("mesaj", mesaj)
            File(klasor, ad).appendText("$satir\n", Charsets.UTF_8)
        }
    }

    @Volatile
    private var isiPompasiOnbellek: Boolean? = null

    /** CAN-FD araçta klima kompresörlü ısıtma görünürse ısı pompası var sayılır; sonuç önbelleğe alınır. */
    fun isiPompasiMi(context: Context): Boolean {
        // Once set, the cached value is never recomputed. This includes a false caused by a failed
        // lookup. Two threads may both compute it on the first call.
        isiPompasiOnbellek?.let { return it }
        val sonuc = runCatching {
            val canFd = Class.forName("android.hardware.bydauto.BYDAutoFeatureIds").getField("isCanFD")
                .getBoolean(null)
            val tablo = Class.forName("android.provider.CarSettings\$UserTableData")
            // Tries the three-argument overload with default 0 first, then falls back to the
            // two-argument one.
            val gorunur = runCatching {
                tablo.getMethod("getSystemInt", ContentResolver::class.java, String::class.java, Int::class.javaPrimitiveType)
                    .invoke(null, context.contentResolver, "ac_compress_heating_visible", 0) as Int
            }.getOrElse {
                tablo.getMethod("getSystemInt", ContentResolver::class.java, String::class.java)
                    .invoke(null, context.contentResolver, "ac_compress_heating_visible") as Int
            }
            // Any reflection failure above yields false.
            canFd && gorunur == 1
        }.getOrDefault(false)
        isiPompasiOnbellek = sonuc
        return sonuc
    }

    /** Sol ön kapı kilit durumu; yalnız 1 ve 2 geçerli okuma sayılır. */
    fun kilit(context: Context): Int? = oku(context, "ota.getLFDoorLockState")
        ?.toInt()?.takeIf { it == 1 || it == 2 }

    /**
     * Only automation-triggered commands outside the central-lock set wait 30 s. All others wait
     * 0.
     */
    internal fun kilitBeklemeMs(kaynak: String, tur: String?): Long = if (kaynak == "otomasyon" && tur !in MERKEZI_KILIT) 30_000L else 0L

    /** Önce ac servisi, okunamazsa D5 klima sınıfı denenir. */
    fun klimaAcikMi(context: Context): Boolean? {
        // Here the ac service is read first. Fan level below uses the opposite order, with D5
        // first.
        val deger = oku(context, "ac.getAcStartState") ?: d5Klima(context, "getAcStartState")
        return deger?.let { it >= 1.0 }
    }

    fun klimaFani(context: Context): Int? = (d5Klima(context, "getAcWindLevel")
        ?: oku(context, "ac.getAcWindLevel"))?.toInt()

    fun klimaSicakligi(context: Context): Double? =
        oku(context, "ac.getTemprature(1)") ?: d5Klima(context, "getTemprature", 1)

    /** Koltuğun anlık konumunu verilen yuvaya kaydeder. */
    fun koltukKonumKaydet(context: Context, yuva: Int): Sonuc {
        if (yuva !in KoltukKonumuKurali.YUVALAR) return Sonuc("reddedildi", metin("kko.yuvaYok"))
        Dilink5Komutlari.platformEngeli("koltukKonum")?.let { return Sonuc("reddedildi", it) }
        val anlik = koltukKonumuOku(context)
        val kayit = KoltukKonumuKurali.kayit(anlik)
        // The slot is saved only when a record could be built. Otherwise the stored slot is left
        // as it was.
        val sonuc = if (kayit == null) {
            Sonuc("basarisiz", metin("kko.okunamadi"))
        } else {
            KoltukKonumlari.kaydet(context, yuva, kayit)
            Sonuc("basarili", localize("kko.kaydedildi", "n" to yuva))
        }
        // The log records how many axes read validly, e.g. "okunan=3/4".
        ayarGunlugu(context, "koltukKonumKaydet", yuva, "yuva=$yuva okunan=${anlik.count { KoltukKonumuKurali.gecerli(it.value) }}/${anlik.size} ${KoltukKonumuKurali.ozet(anlik)}", sonuc)
        return sonuc
    }

    /** Koltuk eksenlerini okur (null = okunamadı). */
    fun koltukKonumuOku(context: Context): Map<String, Double?> {
        // A missing device or getter gives an empty map rather than a map of nulls.
        val cihaz = aygitAl(context.applicationContext, "android.hardware.bydauto.bodywork.BYDAutoBodyworkDevice") ?: return emptyMap()
        val get2Dbl = runCatching { cihaz.javaClass.getMethod("get", IntArray::class.java, Class::class.java) }.getOrNull() ?: return emptyMap()
        return KoltukKonumuKurali.EKSENLER.associate { eksen ->
            eksen.ad to runCatching {
                val r = get2Dbl.invoke(cihaz, intArrayOf(ozellikKimligi(eksen.okuma)), java.lang.Double.TYPE)
                // Each axis fails on its own, so one unreadable axis only becomes null.
                r!!.javaClass.getField("doubleValue").getDouble(r)
            }.getOrNull()
        }
    }

    /** Koltuk ısıtma/havalandırma ve direksiyon ısıtma durumlarını okur. */
    fun konforOku(context: Context, metot: String, vararg arg: Int): Int? = runCatching {
        // Only these three getters may be called. Any other name yields null.
        require(metot in listOf("getSeatHeatingState", "getSeatVentilatingState", "getSteeringWheelHeatingState"))
        aygitAl(context, "android.hardware.bydauto.setting.BYDAutoSettingDevice")?.let { aygitOku(it, metot, *arg) }
    }.getOrNull()

    internal fun metin(anahtar: String): String
        = localize(anahtar)

    /** Özelliği cihazın kendi sınıf yükleyicisinden çözülen kimlikle okur. */
    internal fun ozellikOku(cihaz: Any, ozellikAdi: String): Int? = runCatching {
        val kimlik = ozellikKimligi(ozellikAdi, cihaz.javaClass.classLoader)
        val get = cihaz.javaClass.getMethod("get", IntArray::class.java, Class::class.java)
        val sonuc = get.invoke(cihaz, intArrayOf(kimlik), Integer.TYPE)
        AracOkuyucu.intAlani(sonuc!!.javaClass).getInt(sonuc)
    }.getOrNull()

    /** SOC koruma kodu: 2=açık, 1=kapalı, diğerleri=null. */
    internal fun socKorumaAcikMi(kod: Int?): Boolean? = when (kod) {
        2 -> true; 1 -> false; else -> null
    }

    internal suspend fun sonucBekle(
        context: Context,
        donus: String,
        ardisik: Int,
        dogru: () -> Boolean
    ): Sonuc {
        // A reply containing "!" is a failure, with its first character dropped to form the
        // detail. A negative numeric reply also fails.
        if ("!" in donus) return Sonuc("basarisiz", metin("ak.hata"), donus.drop(1))
        donus.toLongOrNull()?.takeIf { it < 0 }?.let { return Sonuc("basarisiz", metin("ak.hata"), "donus=$donus") }
        val baslangic = SystemClock.elapsedRealtime()
        var sayac = 0
        // 6 sn boyunca 400 ms arayla yoklar; art arda `ardisik` kez doğru okunursa doğrulanmış sayılır.
        while (SystemClock.elapsedRealtime() - baslangic < 6_000L) {
            delay(400)
            sayac = if (dogru()) sayac + 1 else 0
            if (sayac >= ardisik) return Sonuc("basarili", metin("ak.dogrulandi"))
        }
        return Sonuc("dogrulanamadi", metin("ak.okunamadi"), "donus=$donus")
    }

    /** Sürüş ayarı durumu; güç kapalıyken rejen okunmaz. */
    fun surusAyariDurumu(context: Context): Pair<Boolean, Int?> = with(SurusAyariKurali) {
        val acik = acik(oku(context, "bodywork.getPowerLevel"))
        // Regen is left null whenever the power reading does not count as on.
        acik to if (acik) rejen(oku(context, "setting.getEnergyFeedback")) else null
    }

    internal fun surusModuKatalog(context: Context): Int? = SurusModuOkumasi.tazele(context)

    /** Sürüş modunu belirlemekte kullanılan ham kaynak okumaları. */
    internal fun surusModuKaynaklari(context: Context) = SurusModuEslemesi.Kaynaklar(
        oku(context, "energy.getOperationMode")?.toInt(),
        oku(context, "instrument.getECOIndicatorState")?.toInt(),
        oku(context, "instrument.get2in1FaultNormalIndicator")?.toInt(),
        oku(context, "instrument.getSportIndicatorState")?.toInt(),
        oku(context, "energy.getRoadSurfaceMode")?.toInt(),
        SurusModuCan.hamDeger()
    )

    /** Tavan yapılandırmasını ve açıklık yüzdelerini okuyup tavan durumunu günceller. */
    fun tavanOku(context: Context): TavanKomutlari.Durum {
        val cihaz = aygitAl(context.applicationContext, "android.hardware.bydauto.bodywork.BYDAutoBodyworkDevice")
        // If the device is unavailable, all three fields become null, and that state is still
        // published.
        return TavanKomutlari._durum.value.copy(
            cihaz?.let { aygitOku(it, "getMoonRoofConfig") },
            cihaz?.let { TavanKomutlari.konum(aygitOku(it, "getWindowOpenPercent", 5)) },
            cihaz?.let { TavanKomutlari.konum(aygitOku(it, "getWindowOpenPercent", 6)) }
        ).also { TavanKomutlari._durum.value = it }
    }

    suspend fun uygula(context: Context, tur: String, deger: Int?, kaynak: String) =
        YerelKontrol.uygula(context.applicationContext, tur, deger, kaynak)

}
