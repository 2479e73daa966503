package app.torvetro.arac.byd

import android.content.Context
import kotlinx.coroutines.delay
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.Locale

/**
 * Tespit modu: BYD aygıtlarının `get` metotlarını yansımayla tarar.
 *
 * Argümansız metotlar olduğu gibi, tek `int` argümanlı metotlar [ARGUMANLAR] aralığındaki
 * her değerle okunur; `getFeatureList` ile dönen **her özellik kimliği** de
 * `get(int[], Class)` üzerinden ayrı bir okuma olarak eklenir. Tamamen salt-okunur
 * yansıma; araca asla yazma yok.
 */
class KesifTarayici(context: Context) {

    class Okuma(
        val anahtar: String,
        val cihaz: Any,
        val metot: Method,
        val arguman: Int?,      // tek int argümanlı metot için argüman, argümansızsa null
        val ozellikDizisi: IntArray?, // get(int[], Class) için okunacak özellik kimliği
    )

    /** Bir tarama turunun sonucu. */
    class Sonuc(
        /** Bu turda değeri değişen anahtar → değer. */
        val degisen: Map<String, Any?>,
        /** Tarama listenin sonuna ulaştı mı? */
        val tamamlandi: Boolean,
    )

    /** Aygıt örnekleri alınırken kullanılan bağlam. */
    private val baglam = BydBaglami(context.applicationContext)
    private var okumalar: MutableList<Okuma>? = null
    private val sonDegerler = HashMap<String, Any?>()

    /** Okuma anahtarı → üst üste hata sayısı; [HATA_SINIRI]'na ulaşan okuma listeden çıkar. */
    private val ardisikHata = HashMap<String, Int>()

    /** Örneği alınamayan aygıtlar ve kök hataları. */
    val aygitHatalari = LinkedHashMap<String, String>()

    /** Son hazırlanan tarama içindeki okuma sayısı. */
    val okumaSayisi: Int get() = okumalar?.size ?: 0

    /**
     * Bir kez canlı aygıt örneklerini alır ve okumaları oluşturur. İkinci ve sonraki
     * çağrılar önbelleğe alınmış listeyi kullanır (yeniden yansıma yok).
     * Toplam okuma sayısını döner.
     */
    fun hazirla(): Int {
        // Only the first call reflects. Later calls return the cached size, so devices that failed
        // are not retried and aygitHatalari is not refilled.
        okumalar?.let { return it.size }
        val liste = ArrayList<Okuma>()
        val adlar = ozellikAdlari()
        for (ham in AYGITLAR) {
            // Builds the key prefix: "ac.BYDAutoAcDevice" becomes "ac", and
            // "cputemprature.BYDAutoCpuTempratureDevice" becomes "cputemprature".
            val kisa = ham.substringAfterLast('.').removePrefix("BYDAuto").removeSuffix("Device")
                .lowercase(Locale.ROOT)
            // Örneği alınamayan aygıt atlanır; kök hatası `aygitHatalari` içine kaydedilir.
            val kurulum = try {
                val sinif = Class.forName("android.hardware.bydauto.$ham")
                val getInstance = sinif.getMethod("getInstance", Context::class.java)
                getInstance.invoke(null, baglam)
            } catch (e: Throwable) {
                val kok = AracOkuyucu.kokHata(e)
                aygitHatalari[kisa] = "${kok.javaClass.simpleName}: ${kok.message}"
                null
            }
            // A getInstance that returns null is also skipped, but no error is recorded for it.
            val cihaz = kurulum ?: continue

            // Sorting by name keeps the read order and keys stable between runs.
            for (m in cihaz.javaClass.methods.sortedBy { it.name }) {
                if (!okunabilirMi(m)) continue
                val pt = m.parameterTypes
                // okunabilirMi admits only no-arg or single-int methods, so the else branch always
                // has exactly one int parameter.
                if (pt.isEmpty()) {
                    liste += Okuma("${kisa}.${m.name}", cihaz, m, null, null)
                } else {
                    // Tek int argümanlı metot: aralıktaki her değer ayrı bir okuma.
                    for (y in ARGUMANLAR) liste += Okuma("${kisa}.${m.name}($y)", cihaz, m, y, null)
                }
            }
            // get(int[] ids, Class) ve getFeatureList varsa her özellik kimliği ayrı okunur.
            val getM = runCatching { cihaz.javaClass.getMethod("get", IntArray::class.java, Class::class.java) }.getOrNull()
            val erisilebilir = runCatching {
                cihaz.javaClass.getMethod("getFeatureList").invoke(cihaz) as? IntArray
            }.getOrNull()
            if (getM != null && erisilebilir != null) {
                // Duplicate feature IDs collapse into one read. Sorting keeps the order
                // deterministic.
                val benzersizKimlikler = erisilebilir.toMutableSet()
                for (kimlik in benzersizKimlikler.sorted()) {
                    // Adı bilinmeyen kimlik onaltılık olarak etiketlenir.
                    val etiket = adlar[kimlik] ?: "0x${Integer.toHexString(kimlik)}"
                    // '#' separates feature keys from the '.'-style method keys, so the two kinds
                    // never collide.
                    liste += Okuma("$kisa#$etiket", cihaz, getM, null, intArrayOf(kimlik))
                }
            }
        }
        okumalar = liste
        return liste.size
    }

    /**
     * Bir tarama turu yapar. Tüm okumaları sırayla, her birinden önce [araMs] bekleyerek
     * çalıştırır. Yalnızca değeri DEĞİŞEN anahtarları döndürür. [devamMi] false döndürürse
     * tur durur ve `tamamlandi` false olur. Hiç hazırlanmadıysa `Sonuc(bos, true)`.
     */
    suspend fun tara(
        devamMi: () -> Boolean = { true },
        araMs: Long = 20,
    ): Sonuc {
        // If hazirla was never called, the result is empty and counts as complete.
        val liste = okumalar ?: return Sonuc(emptyMap(), true)
        val degisen = LinkedHashMap<String, Any?>()
        val bozuklar = ArrayList<Okuma>()
        var tamamlandi = true
        for (o in liste) {
            // Stopping here leaves the remaining reads untouched. Their last values stay in
            // sonDegerler.
            if (!devamMi()) { tamamlandi = false; break }
            // The delay sits outside the try, so coroutine cancellation propagates instead of
            // being recorded as a read error.
            if (araMs > 0) delay(araMs)
            AracOkuyucu.OKUMA_SAYACI.incrementAndGet()
            val yeni: Any? = try {
                val ham = when {
                    // get(ids, Class) int türüyle çağrılır; dönen nesnenin int alanı okunur.
                    o.ozellikDizisi != null -> {
                        // The class argument is the primitive int type, not Integer.
                        val dizi = o.metot.invoke(
                            o.cihaz,
                            o.ozellikDizisi,
                            Int::class.javaPrimitiveType,
                        )
                        if (dizi != null) {
                            val netice = AracOkuyucu.intAlani(dizi.javaClass).getInt(dizi)
                            netice
                        } else null
                    }
                    o.arguman == null -> o.metot.invoke(o.cihaz)
                    else -> o.metot.invoke(o.cihaz, o.arguman)
                }
                // Only consecutive failures count. One success resets the streak.
                ardisikHata.remove(o.anahtar) // başardı → hata sayacını sıfırla
                // Şasi numarası döndüren metotlarda yalnızca var/yok bilgisi tutulur.
                if (o.metot.name in GIZLI_YONTEMLER) (if (ham != null) "gizli" else null)
                else duzle(ham)
            } catch (e: Throwable) {
                // Üst üste HATA_SINIRI kez başarısız olan okuma tur sonunda listeden çıkarılır.
                val sayi = (ardisikHata[o.anahtar] ?: 0) + 1
                ardisikHata[o.anahtar] = sayi
                // The third consecutive failure marks the read for removal, e.g. fail, fail, fail.
                // A success in between starts over.
                if (sayi >= HATA_SINIRI) bozuklar += o
                "!" + AracOkuyucu.kokHata(e).javaClass.simpleName
            }
            // Yalnızca ilk okumada ya da değer DEĞİŞTİĞİNDE bildirilir; hatalar da değer sayılır.
            if (!sonDegerler.containsKey(o.anahtar) || sonDegerler[o.anahtar] != yeni) {
                sonDegerler[o.anahtar] = yeni
                degisen[o.anahtar] = yeni
            }
        }
        // Üst üste bu kadar hata alan okumalar düşürülür.
        if (bozuklar.isNotEmpty()) liste.removeAll(bozuklar.toSet())
        return Sonuc(degisen, tamamlandi)
    }

    companion object {
        private const val HATA_SINIRI = 3

        /** The default go-on test of a scan (devamMi = { true }), for the Java lambda. */
        @JvmStatic
        fun alwaysTrue(): Boolean = true

        val AYGITLAR: List<String> = listOf(
            "ac.BYDAutoAcDevice", "adas.BYDAutoADASDevice", "auxiliary.BYDAutoAuxDevice",
            "bigdata.BYDAutoBigDataDevice", "bodywork.BYDAutoBodyworkDevice", "charging.BYDAutoChargingDevice",
            "collision.BYDAutoCollisionDevice", "cputemprature.BYDAutoCpuTempratureDevice",
            "doorlock.BYDAutoDoorLockDevice", "rearviewmirror.BYDAutoRearViewMirrorDevice", "dtc.BYDAutoDtcDevice",
            "energy.BYDAutoEnergyDevice", "engine.BYDAutoEngineDevice", "funcnotice.BYDAutoFuncNoticeDevice",
            "gb.BYDAutoGBDevice", "gearbox.BYDAutoGearboxDevice", "instrument.BYDAutoInstrumentDevice",
            "light.BYDAutoLightDevice", "location.BYDAutoLocationDevice", "motor.BYDAutoMotorDevice",
            "ota.BYDAutoOtaDevice", "panorama.BYDAutoPanoramaDevice", "pm2p5.BYDAutoPM2p5Device",
            "power.BYDAutoPowerDevice", "qcfs.BYDAutoQcfsDevice", "radar.BYDAutoRadarDevice",
            "reminder.BYDAutoReminderDevice", "rse.BYDAutoRSEDevice", "safetybelt.BYDAutoSafetyBeltDevice",
            "sensor.BYDAutoSensorDevice", "setting.BYDAutoSettingDevice", "signal.BYDAutoSignalDevice",
            "special.BYDAutoSpecialDevice", "speed.BYDAutoSpeedDevice", "statistic.BYDAutoStatisticDevice",
            "time.BYDAutoTimeDevice", "tyre.BYDAutoTyreDevice", "vehicledata.BYDAutoVehicleDataDevice",
            "version.BYDAutoVersionDevice", "wiper.BYDAutoWiperDevice",
        )

        /** Tek int argümanlı metotlara denenen argümanlar. */
        val ARGUMANLAR: IntRange = 0..6

        /**
         * For these methods the raw value is never stored or returned, only "gizli" or null.
         */
        private val GIZLI_YONTEMLER = setOf("getAutoVIN", "getRealAutoVIN")

        /**
         * get and getFeatureList are reached through the feature-ID path instead. The other names
         * are never read.
         */
        private val ATLANANLAR = setOf(
            "getInstance", "getGetPermission", "getSetPermission", "getFeatureList",
            "getType", "getDevicetype", "getClass", "get",
        )

        /**
         * Only primitive and array return types qualify. Boxed types such as Integer are not
         * listed.
         */
        private val DONUS_TURLERI: Set<Class<*>> = setOf(
            Int::class.javaPrimitiveType!!,
            Double::class.javaPrimitiveType!!,
            Float::class.javaPrimitiveType!!,
            Long::class.javaPrimitiveType!!,
            Boolean::class.javaPrimitiveType!!,
            Short::class.javaPrimitiveType!!,
            Byte::class.javaPrimitiveType!!,
            String::class.java,
            IntArray::class.java,
            ByteArray::class.java,
            DoubleArray::class.java,
            FloatArray::class.java,
            LongArray::class.java,
        )

        /**
         * BYDAutoFeatureIds sınıfının statik int alanlarından kimlik → alan adı eşlemesi.
         * Sınıf yoksa ya da okunamazsa boş eşleme döner.
         */
        private fun ozellikAdlari(): Map<Int, String> = runCatching {
            // If two fields share a value, associate keeps the last field's name.
            Class.forName("android.hardware.bydauto.BYDAutoFeatureIds")
                .fields
                .filter { Modifier.isStatic(it.modifiers) && it.type == Int::class.javaPrimitiveType }
                .associate { it.getInt(null) to it.name }
        }.getOrDefault(emptyMap())

        /**
         * Arrays become lists because arrays compare by identity. Without this, every array read
         * would look changed on every turn. Bytes are read unsigned, so -1 becomes 255. Non-finite
         * floats become strings such as "NaN".
         */
        fun duzle(ham: Any?): Any? {
            return when (ham) {
                is IntArray -> ham.toList()
                is ByteArray -> ham.map { it.toInt() and 0xFF }
                is DoubleArray -> ham.toList()
                is FloatArray -> ham.map { it.toDouble() }
                is LongArray -> ham.toList()
                is Float -> if (ham.isFinite()) ham.toDouble() else ham.toString()
                is Double -> if (ham.isFinite()) ham else ham.toString()
                else -> ham
            }
        }

        /**
         * These checks guarantee the only invocation shapes tara uses: no arguments, or one int.
         */
        fun okunabilirMi(m: Method): Boolean = m.name.startsWith("get") &&
            m.name !in ATLANANLAR &&
            Modifier.isPublic(m.modifiers) &&
            !Modifier.isStatic(m.modifiers) &&
            m.declaringClass != Any::class.java &&
            m.returnType in DONUS_TURLERI &&
            (m.parameterTypes.let { pt -> pt.isEmpty() || (pt.size == 1 && pt[0] == Int::class.javaPrimitiveType) })
    }
}
