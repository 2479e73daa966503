/*
 * Reads single vehicle values by reflection. Each read resolves a named device object through the
 * static getInstance(Context) of a class under android.hardware.bydauto, finds a getter or the
 * generic get(int[],Class) method, invokes it and turns the raw result into an OlcumSonucu with a
 * status. Device objects (null included), methods, feature ids and intValue fields are cached in
 * maps. The per-instance maps are plain HashMaps, which oku and dl5HamOku guard with
 * @Synchronized. On Dilink5 systems oku either defers to YardimciOkuma or tries a secondary chain
 * of three loaders (main, APK, TS) before handing off to Dilink5Telemetri, and ikinciTani uploads
 * each distinct diagnostic line once.
 */
package app.torvetro.arac.byd

import app.telemetry.RecognitionUploader
import app.torvetro.arac.byd.Dilink5Bydauto.Tarif
import android.content.Context
import android.os.SystemClock
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/** Tek (cihaz, metot) okumasını veriye çevirir. Metot/özellik çözümleri ve
 *  cihaz örnekleri önbelleklenir. @Synchronized: aynı anda tek okuma. */
class AracOkuyucu(context: Context) {
    /**
     * Application context, so the long-lived caches below do not hold a shorter-lived Context;
     * baglam, not this, is what every getInstance call receives.
     */
    private val uygulama = context.applicationContext
    private val baglam = BydBaglami(uygulama)
    /**
     * Keyed by short device name. A stored null marks a failed load, so containsKey, not the
     * value, decides whether a load is retried. cihazHatalari keeps "Class: message" for that
     * failure.
     */
    private val cihazlar = HashMap<String, Any?>()
    private val cihazHatalari = HashMap<String, String>()
    /**
     * Shared by several key shapes: plain metrik.kimlik (metotOku), "d5.<path>.<recipe id>",
     * "d5ham.<path>.<device>.<method>" and "<device>.get(int[],Class)".
     */
    private val metotlar = HashMap<String, Method>()
    private val ozellikKimlikleri = HashMap<String, Int>()
    /**
     * The TS and APK caches behave like cihazlar, but their error maps keep only the exception's
     * simple class name.
     */
    private val tsCihazlari = HashMap<String, Any?>()
    private val tsHatalari = HashMap<String, String>()
    private val apkCihazlari = HashMap<String, Any?>()
    private val apkHatalari = HashMap<String, String>()
    /**
     * Every diagnostic key already uploaded; it is never cleared, so a line is sent at most once
     * per reader instance.
     */
    private val ikinciTaniYazilan = HashSet<String>()

    /**
     * Same as cihaz(), but the class comes from the APK loader. A missing loader is recorded as
     * ClassNotFoundException, and the null result is cached so it is not retried.
     */
    private fun apkCihazi(ad: String): Any? {
        if (apkCihazlari.containsKey(ad)) return apkCihazlari[ad]
        var ornek: Any? = null
        try {
            val yukleyici = Dilink5Yukleyici.apkYukleyici(uygulama)
                ?: throw ClassNotFoundException("apk")
            val sinif = Class.forName("android.hardware.bydauto." + sinifAdi(ad), true, yukleyici)
            ornek = sinif.getMethod("getInstance", Context::class.java).invoke(null, baglam)
        } catch (e: Throwable) {
            apkHatalari[ad] = kokHata(e).javaClass.simpleName
        }
        apkCihazlari[ad] = ornek
        return ornek
    }

    /** İkinci okuma kaynağı: sırayla ana cihaz, APK yükleyicisi ve TS
     *  yükleyicisi denenir; hiçbiri değer vermezse en uygun sonuç seçilir. */
    private fun ikinciKaynak(metrik: Metrik, tarif: Tarif): OlcumSonucu {
        // The result's metric takes the recipe's bounds, marked unverified with no converter or
        // saturation check, because conversion on this path is done by Dilink5Bydauto.cevir, not
        // degerlendir.
        val tam = metrik.copy(
            min = tarif.min,
            max = tarif.max,
            dogrulanmisMi = false,
            donusum = null,
            doygunlukDenetimi = false
        )
        // Any status other than YOK, including OKUNAMADI or ARALIK_DISI, ends the chain here. Only
        // a missing device or missing method moves on to the next loader.
        val yolsuz = ikinciOku(tam, tarif, cihaz(tarif.cihaz), "ana", cihazHatalari[tarif.cihaz])
        if (yolsuz.durum != OlcumDurumu.YOK) {
            ikinciTani(tarif, yolsuz, "ana")
            return yolsuz
        }
        val apkCihaz = apkCihazi(tarif.cihaz)
        val aSonuc = ikinciOku(tam, tarif, apkCihaz, "apk", apkHatalari[tarif.cihaz])
        if (apkCihaz != null && aSonuc.durum != OlcumDurumu.YOK) {
            ikinciTani(tarif, aSonuc, "apk")
            return aSonuc
        }
        val tsCihaz = tsCihazi(tarif.cihaz)
        val sonuc = ikinciOku(tam, tarif, tsCihaz, "ts", tsHatalari[tarif.cihaz])
        // When no loader gave a non-YOK result, the reply comes from the most specific loader that
        // loaded. Example: APK device loaded but the method was missing (YOK) and the TS class
        // failed, so the first case is false, the second matches and the APK result with its
        // NoSuchMethodException reason is returned.
        val secim = when {
            tsCihaz != null && sonuc.durum != OlcumDurumu.YOK -> Pair(sonuc, "ts")
            apkCihaz != null -> Pair(aSonuc, "apk")
            tsCihaz != null -> Pair(sonuc, "ts")
            else -> Pair(yolsuz, "ana")
        }
        ikinciTani(tarif, secim.first, secim.second)
        return secim.first
    }

    /**
     * A null device gives YOK with that loader's cached load error. Otherwise the method is
     * invoked, a non-number gives OKUNAMADI, a value that cevir rejects gives ARALIK_DISI with the
     * raw number kept, and a successful conversion gives HAM.
     */
    private fun ikinciOku(
        metrik: Metrik,
        tarif: Tarif,
        cihaz: Any?,
        yol: String,
        cihazHatasi: String?
    ): OlcumSonucu = when {
        cihaz == null -> OlcumSonucu(
            metrik,
            null,
            null,
            OlcumDurumu.YOK,
            cihazHatasi,
            Companion.KAYNAK_D5
        )
        else -> try {
            // The key includes the path, so one recipe is resolved separately against each
            // loader's class. A lookup that throws is not stored, so it is retried on the next
            // read.
            val yontem = metotlar.getOrPut(
                "d5.$yol." + tarif.kimlik
            ) {
                if (tarif.arguman == null)
                    cihaz.javaClass.getMethod(tarif.metot)
                else
                    cihaz.javaClass.getMethod(tarif.metot, Int::class.javaPrimitiveType)
            }
            val ham = if (tarif.arguman == null) yontem.invoke(cihaz)
            else yontem.invoke(cihaz, tarif.arguman)
            val sayi = (ham as? Number) ?: return OlcumSonucu(
                metrik,
                null,
                null,
                OlcumDurumu.OKUNAMADI,
                "dilink5BydautoSayiYok",
                Companion.KAYNAK_D5
            )
            val cevrilmis = Dilink5Bydauto.cevir(tarif, sayi.toDouble())
            if (cevrilmis == null) {
                OlcumSonucu(
                    metrik,
                    sayi,
                    null,
                    OlcumDurumu.ARALIK_DISI,
                    "dilink5BydautoAralik",
                    Companion.KAYNAK_D5
                )
            } else {
                OlcumSonucu(metrik, sayi, cevrilmis, OlcumDurumu.HAM, kaynak = Companion.KAYNAK_D5)
            }
        } catch (e: Throwable) {
            val neden = kokHata(e)
            OlcumSonucu(
                metrik,
                null,
                null,
                if (neden is NoSuchMethodException) OlcumDurumu.YOK else OlcumDurumu.OKUNAMADI,
                neden.javaClass.simpleName,
                Companion.KAYNAK_D5
            )
        }
    }

    /** Hata metnindeki BYDAUTO_ izin adlarını ve yol hatalarını tek satırda
     *  günlüğe yazar. Aynı satır tekrar yazılmaz. */
    private val IZIN_DESENI = Regex("BYDAUTO_([A-Z0-9_]+)")
    /**
     * Builds one compact line from the recipe id, status, path, error prefix, permission hints,
     * the two loaders' errors and the data source. That whole line is both the dedup key and the
     * uploaded hash.
     */
    private fun ikinciTani(tarif: Tarif, s: OlcumSonucu, yol: String) {
        val hata = s.hata ?: "-"
        // With no colon, substringBefore returns the whole error. The 40-char cut is narrowed
        // again to 14 in the key.
        val sinif = hata.substringBefore(':', hata).take(40)
        // Up to two distinct names after the BYDAUTO_ prefix: an error naming BYDAUTO_X_GET twice
        // gives "X_GET". When none appear, the first two entries of BydBaglami.reddedilenler are
        // used instead, and "-" if both are empty.
        val adaylar = IZIN_DESENI.findAll(s.hata ?: "")
            .map { it.groupValues[1] }.distinct().take(2).joinToString(",")
        val iz = adaylar.ifEmpty {
            BydBaglami.reddedilenler.take(2).joinToString(",")
        }.ifEmpty { "-" }
        val apk = apkHatalari[tarif.cihaz]?.take(12) ?: "-"
        val ts = tsHatalari[tarif.cihaz]?.take(12) ?: "-"
        val anahtar = tarif.kimlik + " " + s.durum.name + " " + yol +
            " " + sinif.take(14) + " iz=" + iz + " apk=" + apk + " ts=" + ts +
            " vk=" + Dilink5Yukleyici.veriKaynagi()
        if (!ikinciTaniYazilan.add(anahtar)) return
        // A HAM result is posted at "bilgi" level and every other status at "uyari".
        RecognitionUploader.postEvent("dl5.ikinciKaynak", "tani", if (s.durum == OlcumDurumu.HAM) "bilgi" else "uyari", hash = anahtar, zarfMesaj = s.durum.name)
    }

    /**
     * MIN_VALUE means never polled, so the first call always reads.
     */
    private var lastikBirimiMs = Long.MIN_VALUE

    /** Lastik basınç çevirimi için cihazın aktif birimini ~30 sn'de bir
     *  canlı yoklar. 1..3 dışındaysa ya da okunamazsa null. */
    private fun lastikBirimiTazele() {
        val simdi = SystemClock.elapsedRealtime()
        // Example: last poll at 100000 ms, so a call at 129999 returns early and one at 130000
        // polls again. The stamp is set before the read, so a failed poll also waits out the
        // window.
        if (lastikBirimiMs != Long.MIN_VALUE && simdi - lastikBirimiMs in 0..29_999) return
        lastikBirimiMs = simdi
        val birim = runCatching {
            val enstruman = cihaz("instrument") ?: return@runCatching null
            val getYontemi = enstruman.javaClass.getMethod(
                "get", IntArray::class.java, Class::class.java
            )
            // If BYDAutoEventValue cannot be loaded, the primitive int class is passed as the
            // value type instead.
            val degerSinifi = runCatching {
                sinifBul("android.hardware.bydauto.BYDAutoEventValue")
            }.getOrElse { Int::class.javaPrimitiveType }
            val olay = getYontemi.invoke(
                enstruman,
                intArrayOf(4208),
                degerSinifi
            ) ?: return@runCatching null
            // A unit outside 1..3 becomes null, and any exception also yields null through
            // getOrNull. The result is always assigned, so a failed poll clears the previous unit.
            intAlani(olay.javaClass).getInt(olay).takeIf { it in 1..3 }
        }.getOrNull()
        Dilink5Bydauto.lastikBirimi = birim
    }

    /** Bağlamın geçtiği denetim sayısı. */
    val gecilenDenetimSayisi: Int
        get() = baglam.gecilenDenetimSayisi

    @Synchronized
    fun oku(metrik: Metrik): OlcumSonucu {
        // Counts every call, including the early returns below.
        OKUMA_SAYACI.incrementAndGet()
        // Dilink5 without the TS loader. Metrics on the "dl5" device cannot be served here, and
        // others are requested from YardimciOkuma.
        if (Dilink5Yukleyici.dilink5Mi && Dilink5Yukleyici.tsYokMu(uygulama)) {
            if (metrik.cihaz == "dl5") {
                return OlcumSonucu(
                    metrik,
                    null,
                    null,
                    OlcumDurumu.YOK,
                    "dilink5Gerekli"
                )
            }
            YardimciOkuma.iste(metrik)
            // iste is called first, and sonuc returns a result only when the helper already has
            // one. Otherwise, unless bydYedekMi allows the fallback, the caller gets YOK with
            // "yardimciBekleniyor". With the fallback, control drops to the direct path below.
            YardimciOkuma.sonuc(metrik)?.let { return it }
            if (!Dilink5Yukleyici.bydYedekMi(uygulama)) {
                return OlcumSonucu(
                    metrik.copy(dogrulanmisMi = false),
                    null,
                    null,
                    OlcumDurumu.YOK,
                    "yardimciBekleniyor"
                )
            }
        } else if (Dilink5Yukleyici.dilink5Mi) {
            // Metrics with a recipe try the secondary chain first. Its result is kept when it has
            // a value or when Dilink5Sozlesme has no entry for the metric; otherwise the read goes
            // on to Dilink5Telemetri.
            Dilink5Bydauto.KIMLIKLE[metrik.kimlik]?.let { tarif ->
                val sonuc = ikinciKaynak(metrik, tarif)
                if (sonuc.deger != null || Dilink5Sozlesme.KIMLIKLE[metrik.kimlik] == null) {
                    return sonuc
                }
            }
            // Lastik basıncı: birim araç ayarıyla değişir; ~30 sn'de bir
            // canlı tazele ki çevirim (Dilink5Bydauto.cevir) yanlış birimle
            // çarpmasın.
            if (metrik.kimlik.startsWith("tyre.getTyrePressureValue")) lastikBirimiTazele()
            // Every Dilink5 read with the TS loader present ends here, never reaching the direct
            // reflection path below.
            return Dilink5Telemetri.oku(metrik)
        }
        // Reached on non-Dilink5 systems and on the bydYedekMi fallback above.
        if (metrik.cihaz == "dl5") {
            return OlcumSonucu(
                metrik,
                null,
                null,
                OlcumDurumu.YOK,
                "dilink5Gerekli"
            )
        }
        val cihaz = cihaz(metrik.cihaz)
            ?: return OlcumSonucu(
                metrik,
                null,
                null,
                OlcumDurumu.YOK,
                cihazHatalari[metrik.cihaz]
            )
        // A set ozellik selects the feature-id read; otherwise a named getter is used. A missing
        // method or field is reported as YOK, and anything else as OKUNAMADI with "Class:
        // message".
        return try {
            if (metrik.ozellik != null) ozellikOku(metrik, cihaz) else metotOku(metrik, cihaz)
        } catch (e: Throwable) {
            val neden = kokHata(e)
            val durum =
                if (neden is NoSuchMethodException || neden is NoSuchFieldException) OlcumDurumu.YOK
                else OlcumDurumu.OKUNAMADI
            OlcumSonucu(metrik, null, null, durum, "${neden.javaClass.simpleName}: ${neden.message}")
        }
    }

    /** Ham tamsayı okuma sonucu: değer, okunduğu yol ve okunamama nedenleri. */
    data class Dl5HamOkuma(val ham: Int?, val yol: String?, val neden: String)

    /**
     * Tries the main, APK and TS devices in that order, and the first Number returned wins,
     * truncated by toInt. Each failed step adds "path:reason" cut to 16 chars, for example
     * "ana:ClassNotFoundExc,apk:NoSuchMethodExce,ts:sayiYok". A missing device with no recorded
     * error shows "yok".
     */
    @Synchronized
    fun dl5HamOku(cihazAdi: String, metot: String): Dl5HamOkuma {
        OKUMA_SAYACI.incrementAndGet()
        val adimlar = ArrayList<String>(3)
        for (yol in listOf("ana", "apk", "ts")) {
            val cihaz = when (yol) {
                "ana" -> cihaz(cihazAdi)
                "apk" -> apkCihazi(cihazAdi)
                else -> tsCihazi(cihazAdi)
            }
            if (cihaz == null) {
                val hata = when (yol) {
                    "ana" -> cihazHatalari[cihazAdi]?.let { it.substringBefore(':', it) }
                    "apk" -> apkHatalari[cihazAdi]
                    else -> tsHatalari[cihazAdi]
                }
                adimlar += yol + ":" + (hata?.take(16) ?: "yok")
                continue
            }
            try {
                // Unlike metotOku, the key includes the device name. Only no-argument methods are
                // looked up here.
                val yontem = metotlar.getOrPut("d5ham.$yol.$cihazAdi.$metot") {
                    cihaz.javaClass.getMethod(metot)
                }
                // The check runs on every call, even for a cached method, and a refusal is
                // recorded in adimlar as IllegalArgumentException.
                if (!KesifTarayici.okunabilirMi(yontem)) {
                    throw IllegalArgumentException("okumaDegil")
                }
                val ham = (yontem.invoke(cihaz) as? Number)?.toInt()
                if (ham != null) {
                    return Dl5HamOkuma(ham, yol, "-")
                }
                adimlar += "$yol:sayiYok"
            } catch (e: Throwable) {
                adimlar += yol + ":" + kokHata(e).javaClass.simpleName.take(16)
            }
        }
        return Dl5HamOkuma(null, null, adimlar.joinToString(","))
    }

    private fun metotOku(metrik: Metrik, cihaz: Any): OlcumSonucu {
        // Cached by metric id alone, so one id always maps to the same device class and method.
        // With an argument, the overload taking a single primitive int is required.
        val yontem = metotlar.getOrPut(metrik.kimlik) {
            if (metrik.arguman == null)
                cihaz.javaClass.getMethod(metrik.metot)
            else
                cihaz.javaClass.getMethod(metrik.metot, Int::class.javaPrimitiveType)
        }
        // Checked on every read, cached or not. The thrown exception becomes OKUNAMADI in oku.
        if (!KesifTarayici.okunabilirMi(yontem)) {
            throw IllegalArgumentException("Değer döndüren güvenli okuma yöntemi değil")
        }
        val ham = if (metrik.arguman == null) yontem.invoke(cihaz)
        else yontem.invoke(cihaz, metrik.arguman)
        return degerlendir(metrik, ham)
    }

    /** Özellik-Kimlikçi okuma: cihazın get(int[],Class) yöntemi + BYDAutoFeatureIds
     *  alanı → döner olay nesnesinin intValue alanı. Salt okunur. */
    private fun ozellikOku(metrik: Metrik, cihaz: Any): OlcumSonucu {
        // The feature id is read from a static field of BYDAutoFeatureIds (null receiver) and
        // cached by field name.
        val ozellikId = ozellikKimlikleri.getOrPut(metrik.ozellik!!) {
            sinifBul("android.hardware.bydauto.BYDAutoFeatureIds")
                .getField(metrik.ozellik).getInt(null)
        }
        // Cached per device name, because each device class has its own get method.
        val getYontemi = metotlar.getOrPut("${metrik.cihaz}.get(int[],Class)") {
            cihaz.javaClass.getMethod(
                "get", IntArray::class.java, Class::class.java
            )
        }
        // Always passes the primitive int class as the value type, unlike lastikBirimiTazele,
        // which prefers BYDAutoEventValue.
        val olay = getYontemi.invoke(
            cihaz, intArrayOf(ozellikId), Int::class.javaPrimitiveType
        )
        // A null event fails on olay!!, and oku reports that as OKUNAMADI.
        return degerlendir(metrik, intAlani(olay!!.javaClass).getInt(olay))
    }

    /**
     * Off Dilink5 the default Class.forName loader is used. On Dilink5 the class must come from
     * veriYukleyici, and a missing loader raises ClassNotFoundException.
     */
    private fun sinifBul(ad: String): Class<*> =
        if (!Dilink5Yukleyici.dilink5Mi) Class.forName(ad)
        else Class.forName(
            ad, true, Dilink5Yukleyici.veriYukleyici(uygulama) ?: throw ClassNotFoundException(ad)
        )

    /**
     * Loads and caches the device singleton for a short name, keeping the failure text in
     * cihazHatalari. A null from sinifAdi ends up in the class name, and forName then fails.
     */
    private fun cihaz(ad: String): Any? {
        if (cihazlar.containsKey(ad)) return cihazlar[ad]
        var ornek: Any? = null
        try {
            val sinif = sinifBul("android.hardware.bydauto." + sinifAdi(ad))
            ornek = sinif.getMethod("getInstance", Context::class.java).invoke(null, baglam)
        } catch (e: Throwable) {
            val neden = kokHata(e)
            cihazHatalari[ad] = "${neden.javaClass.simpleName}: ${neden.message}"
        }
        cihazlar[ad] = ornek
        return ornek
    }

    /** TS yükleyicisinden cihaz örneği; sonuç (null dahil) önbelleklenir. */
    private fun tsCihazi(ad: String): Any? {
        if (tsCihazlari.containsKey(ad)) return tsCihazlari[ad]
        var ornek: Any? = null
        try {
            // A missing TS loader and an unloadable class both end in the catch, which stores only
            // the exception's simple name.
            val sinif = Dilink5Yukleyici.bydautoYukleyici(uygulama)
                ?.let { Class.forName("android.hardware.bydauto." + sinifAdi(ad), true, it) }
                ?: throw ClassNotFoundException("ts")
            ornek = sinif.getMethod("getInstance", Context::class.java).invoke(null, baglam)
        } catch (e: Throwable) {
            tsHatalari[ad] = kokHata(e).javaClass.simpleName
        }
        tsCihazlari[ad] = ornek
        return ornek
    }

    companion object {
        /**
         * Source tag stamped on every result produced by ikinciOku.
         */
        const val KAYNAK_D5 = "dilink5.bydauto"
        /**
         * Shared by all instances and bumped by both public read methods.
         */
        val OKUMA_SAYACI = AtomicLong()
        /**
         * A concurrent map, because the companion is shared and instance locks do not cover it.
         */
        private val INT_ALANLARI = ConcurrentHashMap<Class<*>, Field>()
        /**
         * Short device name to class suffix under android.hardware.bydauto., so "tyre" loads
         * android.hardware.bydauto.tyre.BYDAutoTyreDevice.
         */
        val CIHAZ_SINIFLARI = mapOf(
            "collision" to "collision.BYDAutoCollisionDevice",
            "statistic" to "statistic.BYDAutoStatisticDevice",
            "charging" to "charging.BYDAutoChargingDevice",
            "instrument" to "instrument.BYDAutoInstrumentDevice",
            "power" to "power.BYDAutoPowerDevice",
            "ota" to "ota.BYDAutoOtaDevice",
            "energy" to "energy.BYDAutoEnergyDevice",
            "motor" to "motor.BYDAutoMotorDevice",
            "speed" to "speed.BYDAutoSpeedDevice",
            "gearbox" to "gearbox.BYDAutoGearboxDevice",
            "bodywork" to "bodywork.BYDAutoBodyworkDevice",
            "special" to "special.BYDAutoSpecialDevice",
            "adas" to "adas.BYDAutoADASDevice",
            "radar" to "radar.BYDAutoRadarDevice",
            "engine" to "engine.BYDAutoEngineDevice",
            "setting" to "setting.BYDAutoSettingDevice",
            "tyre" to "tyre.BYDAutoTyreDevice",
            "sensor" to "sensor.BYDAutoSensorDevice",
            "ac" to "ac.BYDAutoAcDevice",
            "pm2p5" to "pm2p5.BYDAutoPM2p5Device",
            "light" to "light.BYDAutoLightDevice",
            "wiper" to "wiper.BYDAutoWiperDevice",
            "safetybelt" to "safetybelt.BYDAutoSafetyBeltDevice",
            "gb" to "gb.BYDAutoGBDevice",
            "location" to "location.BYDAutoLocationDevice",
            "vehiclehealth" to "vehiclehealth.BYDAutoVehicleHealthDevice",
        )
        /** CIHAZ_SINIFLARI dışında kalan ek cihaz sınıfları. */
        val EK_SINIFLAR = mapOf(
            "audio" to "audio.BYDAutoAudioDevice",
        )
        /**
         * Looks in the main table first, then the extras. An unknown name gives null.
         */
        fun sinifAdi(ad: String): String? = CIHAZ_SINIFLARI[ad] ?: EK_SINIFLAR[ad]

        /**
         * Unwraps nested reflection wrappers:
         * InvocationTargetException(InvocationTargetException(SecurityException)) gives the
         * SecurityException. It stops at a wrapper whose cause is null.
         */
        fun kokHata(t: Throwable): Throwable {
            var hata = t
            while (hata is InvocationTargetException && hata.cause != null) hata = hata.cause!!
            return hata
        }

        /**
         * The public intValue field of an event class, looked up once per class.
         */
        fun intAlani(sinif: Class<*>): Field = INT_ALANLARI.getOrPut(sinif) {
            sinif.getField("intValue")
        }

        /**
         * Checks run in a fixed order: null, array, non-numeric, NaN or infinity, API error code,
         * converter, then saturation, "no data" codes and bounds. Example: with min 0 and max 100,
         * a raw 120 passes the earlier checks, fails the max test and returns ARALIK_DISI with
         * 120.0 as both raw and value. A raw 42 gives CALISIYOR if the metric is verified,
         * otherwise HAM.
         */
        fun degerlendir(metrik: Metrik, ham: Any?): OlcumSonucu {
            if (ham == null) {
                return OlcumSonucu(metrik, null, null, OlcumDurumu.OKUNAMADI, "Boş değer")
            }
            // Arrays get a status only, with no bounds or conversion; a single NaN or API error
            // element marks the whole list.
            diziyeCevir(ham)?.let { dizi ->
                val durum = when {
                    dizi.any { it.isInfinite() || it.isNaN() } -> OlcumDurumu.ARALIK_DISI
                    dizi.any { VeriKurallari.apiHatasiMi(it) } -> OlcumDurumu.API_HATASI
                    else -> OlcumDurumu.HAM
                }
                return OlcumSonucu(metrik, dizi, null, durum)
            }
            // A non-numeric, non-array value such as a String is returned as HAM text with no
            // checks. A Boolean counts as 1.0 or 0.0.
            val sayi = when (ham) {
                is Number -> ham.toDouble()
                is Boolean -> if (ham) 1.0 else 0.0
                else -> return OlcumSonucu(metrik, ham.toString(), null, OlcumDurumu.HAM)
            }
            if (sayi.isInfinite() || sayi.isNaN()) {
                return OlcumSonucu(metrik, null, null, OlcumDurumu.ARALIK_DISI)
            }
            if (VeriKurallari.apiHatasiMi(sayi)) {
                return OlcumSonucu(metrik, sayi, null, OlcumDurumu.API_HATASI)
            }
            val cevirici = metrik.donusum
            if (cevirici != null) {
                // The converter receives the truncated integer (12.7 becomes 12). Its non-null
                // result is CALISIYOR regardless of dogrulanmisMi, and min/max are skipped.
                val cevrilmis = cevirici(sayi.toInt())
                return if (cevrilmis != null) {
                    OlcumSonucu(metrik, sayi, cevrilmis, OlcumDurumu.CALISIYOR)
                } else {
                    OlcumSonucu(metrik, sayi, null, OlcumDurumu.ARALIK_DISI)
                }
            }
            val tamSayi = sayi.toLong()
            // Only whole numbers can match the saturation test or yokKodlari, so 12.5 never counts
            // as a "no data" code.
            val yarDeger = sayi == tamSayi.toDouble()
            if ((metrik.doygunlukDenetimi && yarDeger && VeriKurallari.doygunMu(tamSayi))
                || (yarDeger && tamSayi in metrik.yokKodlari)
                || sayi < metrik.min
                || sayi > metrik.max
            ) {
                return OlcumSonucu(metrik, sayi, sayi, OlcumDurumu.ARALIK_DISI)
            }
            return OlcumSonucu(
                metrik,
                sayi,
                sayi,
                if (metrik.dogrulanmisMi) OlcumDurumu.CALISIYOR else OlcumDurumu.HAM
            )
        }

        /**
         * Bytes are read unsigned (-1 becomes 255). An array of IntArray is flattened row by row,
         * and any other object array returns null, which sends degerlendir down its non-numeric
         * path.
         */
        private fun diziyeCevir(ham: Any): List<Double>? = when (ham) {
            is IntArray -> ham.map { it.toDouble() }
            is LongArray -> ham.map { it.toDouble() }
            is FloatArray -> ham.map { it.toDouble() }
            is DoubleArray -> ham.toList()
            is ByteArray -> ham.map { (it.toInt() and 0xFF).toDouble() }
            is Array<*> -> {
                if (ham.isArrayOf<IntArray>()) {
                    ham.flatMap { (it as IntArray).map { deger -> deger.toDouble() } }
                } else {
                    null
                }
            }
            else -> null
        }
    }
}
