/*
 * Logs, once per stage, which temperature readings can be reached by reflection on this platform,
 * as short text events. runDiagnostics reads the shared reading snapshot, tracks since when power
 * and charger have been on, picks the first stage not yet flagged in shared preferences, marks it,
 * then posts "ts" events from vendor managers, "byd" and "pil" events from device classes, and a
 * "car" event from the android.car property manager. Each reader cuts values to six characters and
 * gives "n" for null, "!yok" for a missing object and "!" plus a short exception name on failure,
 * so one failing source does not stop the rest. The two timestamp fields persist between calls, so
 * runDiagnostics must run repeatedly to reach the timed stages.
 */
package app.telemetry

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import app.trip.ReadingCache
import app.torvetro.arac.byd.AracOkuyucu
import app.torvetro.arac.byd.BydBaglami
import app.torvetro.arac.byd.Dilink5Komutlari
import app.torvetro.arac.byd.Dilink5Yukleyici
import app.torvetro.arac.byd.Platform
import app.torvetro.arac.byd.YetenekDeposu
import java.util.Locale

/**
 * DiLink 5'te bydauto cihazlarının, `android.car` property'lerinin ve vendor
 * yöneticilerinin sıcaklık okumalarından hangilerinin erişilebilir olduğunu
 * keşfeden tanı kaydı. Araç açıkken ya da şarj bağlıyken çalışır; her evre
 * (açılış, şarj, uzun şarj, sürüş) `tani` kategorisine yalnız bir kez satır düşer.
 */
internal object TemperatureDiagnostics {

    /**
     * Elapsed-realtime millis when the current powered run was first seen; 0 while not powered.
     */
    private var lastPowerTime = 0L
    /**
     * Same for charger connection; drives the 20-minute sarj2 threshold.
     */
    private var lastChargeTime = 0L

    /**
     * bydauto ac/statistic/ota/vehiclehealth cihazlarından sıcaklık okumalarını
     * iki satır olarak döndürür.
     */
    fun collectDeviceReadings(context: android.content.Context): List<String> {
        // Candidate class loaders, tried in this order; null ones are dropped, and with none a
        // single line is returned.
        val yukleyiciler = listOfNotNull(Dilink5Yukleyici.bydautoYukleyici(context), Dilink5Yukleyici.veriYukleyici(context), Dilink5Yukleyici.apkYukleyici(context))
        if (yukleyiciler.isEmpty()) return listOf("yukleyici=yok")
        val baglam = BydBaglami(context.applicationContext)

        // Returns the getInstance(Context) result of the first loader that can load and create the
        // class; any throwable moves on to the next loader, and null means none worked.
        fun orneklerAl(adSonek: String): Any? {
            for (yukleyici in yukleyiciler) {
                val ornek = try {
                    Class.forName("android.hardware.bydauto.$adSonek", true, yukleyici)
                        .getMethod("getInstance", android.content.Context::class.java)
                        .invoke(null, baglam)
                } catch (t: Throwable) {
                    null
                }
                if (ornek != null) return ornek
            }
            return null
        }

        val ac = orneklerAl("ac.BYDAutoAcDevice")
        val statistic = orneklerAl("statistic.BYDAutoStatisticDevice")
        val ota = orneklerAl("ota.BYDAutoOtaDevice")
        val arac = orneklerAl("vehiclehealth.BYDAutoVehicleHealthDevice")
        val temps = (0..6).map { dizi(ac, "getTemprature", it) }
        // Collapses identical values: seven "21" readings give "21*7", otherwise the values are
        // joined with commas.
        val tempsDurum = temps.distinct().let { dist -> if (dist.size == 1) "${dist.first()}*${temps.size}" else temps.joinToString(",") }
        // Resolves each int constant by field name on the statistic device class and passes it to
        // getStatisticValue, giving e.g. "hi=35 lo=30 av=32"; "-" when no loader has the field.
        val d = statisticKeys.joinToString(" ") { (alan, kisa) ->
            // Sabitin değeri, cihaz sınıfının yüklendiği yükleyiciden okunur
            val kimlik = yukleyiciler.firstNotNullOfOrNull { yukleyici ->
                runCatching {
                    Class.forName("android.hardware.bydauto.statistic.BYDAutoStatisticDevice", true, yukleyici)
                        .getField(alan).getInt(null)
                }.getOrNull()
            }
            "$kisa=" + if (kimlik == null) "-" else dizi(statistic, "getStatisticValue", kimlik)
        }
        // Three battery temperature indexes, collapsed like the ac values but with a fixed "*3".
        val ot = (0..2).map { dizi(ota, "getBatteryTemp", it) }.let { dist -> if (dist.distinct().size == 1) "${dist.first()}*3" else dist.joinToString(",") }
        // Uses whichever zero-argument getter with "Temp" in its name reflection lists first; "-"
        // when there is none.
        val ac_aracSagligi  = if (arac == null) "!yok" else arac.javaClass.methods.firstOrNull { it.name.startsWith("get") && it.parameterTypes.size == 0 && it.name.contains("Temp", ignoreCase = true) }?.let { m ->
            val sonuc = runCatching { m.invoke(arac)?.toString()?.take(6) ?: "n" }
            (sonuc.exceptionOrNull() as Throwable?)?.let { "!${tani(it)}" } ?: sonuc.getOrThrow()
        } ?: "-"
        // The first line becomes the "byd" event and the second the "pil" event in runDiagnostics.
        return listOf("ac=$tempsDurum vh=$ac_aracSagligi", "$d ota=$ot")
    }

    @SuppressLint("PrivateApi")
    private fun readCarInfo(context: android.content.Context): String {
        // Prefers the app's own loader, then the ts loader; loading without initialization only
        // checks that the class exists.
        val yukleyici = listOfNotNull(context.classLoader, Dilink5Yukleyici.tsYukleyici(context))
            .firstOrNull { aday ->
                runCatching { Class.forName("android.car.Car", false, aday) }.isSuccess
            } ?: return "car=yok"
        val sinif = Class.forName("android.car.Car", true, yukleyici)
        val car = sinif.getMethod("createCar", android.content.Context::class.java).invoke(null, context.applicationContext) ?: return "car=null"
        try {
            // Early returns from here on still run the finally block, so the car connection is
            // disconnected.
            val prop = sinif.getMethod("getCarManager", String::class.java).invoke(car, "property") ?: return "prop=null"
            // Picks the three-argument getProperty whose first parameter is a Class, called as
            // (Float class, property id, area).
            val metot = prop.javaClass.methods.firstOrNull {
                it.name == "getProperty" && it.parameterTypes.size == 3 && it.parameterTypes[0] == Class::class.java
            } ?: return "getProperty=yok"
            fun oku(zone: Int, area: Int): String = try {
                when (val pv = metot.invoke(prop, Float::class.javaObjectType, zone, area)) {
                    null -> "n"
                    else -> (pv.javaClass.getMethod("getValue").invoke(pv)?.toString()?.take(6)) ?: "n"
                }
            } catch (t: Throwable) {
                "!${tani(t)}"
            }
            // Reads the first id at areas 0 and 1 and the second id at area 0.
            return "ic0=${oku(358614274, 0)} ic1=${oku(358614274, 1)} dis=${oku(291505923, 0)}"
        } finally {
            runCatching { sinif.getMethod("disconnect").invoke(car) }
        }
    }

    /**
     * Shares its key prefix with the write in runDiagnostics; changing the prefix makes every
     * stage run again.
     */
    private fun hasFlag(prefs: SharedPreferences, stage: String): Boolean =
        prefs.getBoolean("dl5SicaklikKesif.328.$stage", false)

    internal fun tani(t: Throwable): String = AracOkuyucu.kokHata(t).javaClass.simpleName.take(9)

    /**
     * The require throws before, and outside, runCatching when the name does not start with "get".
     */
    private fun okucu(obj: Any?, getter: String): String {
        if (obj == null) return "!yok"
        require(getter.startsWith("get"))
        val sonuc = runCatching {
            (obj.javaClass.getMethod(getter).invoke(obj)?.toString()?.take(6)) ?: "n"
        }
        return (sonuc.exceptionOrNull() as Throwable?)?.let { "!${tani(it)}" } ?: sonuc.getOrThrow()
    }

    /**
     * Like okucu, but passes one int argument for indexed readings.
     */
    private fun dizi(obj: Any?, getter: String, indeks: Int): String {
        if (obj == null) return "!yok"
        require(getter.startsWith("get"))
        val sonuc = runCatching {
            (obj.javaClass.getMethod(getter, Int::class.javaPrimitiveType).invoke(obj, indeks)?.toString()?.take(6)) ?: "n"
        }
        return (sonuc.exceptionOrNull() as Throwable?)?.let { "!${tani(it)}" } ?: sonuc.getOrThrow()
    }

    private fun log(evre: String, mesaj: String) {
        // A failed post is swallowed so it does not stop the remaining readings.
        runCatching {
            RecognitionUploader.postEvent("dl5.sicaklikKesif", "tani", "bilgi", hash = evre, zarfMesaj = mesaj)
        }
    }

    /** Açılış/şarj/uzun şarj/sürüş — her evre yalnız bir kez kaydedilir. */
    suspend fun runDiagnostics(context: android.content.Context) {
        if (YetenekDeposu.guncel.platform != Platform.DILINK5) return
        val veri = ReadingCache.snapshot.value ?: return

        val simdi = SystemClock.elapsedRealtime()
        // Power level 1 or above counts as running; a missing value counts as 0.
        val calisiyor = (veri.readValue("bodywork.getPowerLevel") ?: 0.0) >= 1.0
        val sarj = veri.isChargerConnected()
        // Keeps the first start time while the condition holds and clears it when it ends, so
        // timed stages need continuous time: charging from t=0 allows sarj2 at 1,200,000 ms, and
        // unplugging at 10 minutes restarts the count.
        lastPowerTime = if (calisiyor) if (lastPowerTime > 0) lastPowerTime else simdi else 0L
        lastChargeTime = if (sarj) (if (lastChargeTime > 0) lastChargeTime else simdi) else 0L
        // Timestamps are updated before this return so off periods reset them.
        if (!calisiyor && !sarj) return
        val prefs = context.getSharedPreferences("torvetro_tani", Context.MODE_PRIVATE)
        // At most one stage per call, checked in order; acilis wins in any powered or charging
        // state until flagged.
        val evre = when {
            !hasFlag(prefs, "acilis") -> "acilis"
            sarj && !hasFlag(prefs, "sarj1") -> "sarj1"
            sarj && !hasFlag(prefs, "sarj2") && simdi - lastChargeTime >= 20 * 60 * 1000L -> "sarj2"
            // Driving needs 900,000 ms powered with no charger connected.
            calisiyor && !sarj && !hasFlag(prefs, "surus") && simdi - lastPowerTime >= 15 * 60 * 1000L -> "surus"
            else -> return
        }
        // Written before any reading, so a stage is recorded once even if its readings then fail.
        prefs.edit().putBoolean("dl5SicaklikKesif.328.$evre", true).apply()
        // Locale.ROOT keeps the rounded number independent of the device locale.
        val diger = veri.outsideTemp()?.let { String.format(Locale.ROOT, "%.0f", it.toDouble()) } ?: "-"
        val gucSeviyesi = veri.readValue("bodywork.getPowerLevel") ?: -1.0
        val temel = "o=$evre d=$diger g=${gucSeviyesi.toInt()} f=${if (sarj) 1 else 0}"
        // A throw from readTemperatureSummary is logged as a second ts event with its short class
        // name.
        val tsSonucu = runCatching { log("ts", "$temel ${readTemperatureSummary(context)}") }
        (tsSonucu.exceptionOrNull() as Throwable?)?.let { t ->
            log("ts", "$temel !${
                t.javaClass.simpleName.take(10)
            }")
        }
        // A failure while collecting device readings becomes a single "byd" event.
        runCatching { collectDeviceReadings(context).forEachIndexed { i, mesaj -> log(if (i == 0) "byd" else "pil", "o=$evre $mesaj") } }.onFailure { log("byd", "o=$evre !${it.javaClass.simpleName.take(10)}") }
        runCatching { log("car", "o=$evre ${readCarInfo(context)}") }.onFailure { log("car", "o=$evre !${it.javaClass.simpleName.take(10)}") }
    }

    /**
     * Vendor hvac/sensor/charging yöneticilerinden yalnız bilgi amaçlı `get*` okumaları.
     */
    suspend fun readTemperatureSummary(context: Context): String {
        // A null manager makes each of its readings "!yok".
        val hvac = Dilink5Komutlari.yonetici(context, "hvac", "hvac.HvacAdapterManager")
        val sensor = Dilink5Komutlari.yonetici(context, "sensor", "sensor.CarSensorAdapterManager")
        val charging = Dilink5Komutlari.yonetici(context, "charging", "body.ChargingAdapterManager")

        val hv = okucu(hvac, "getTempratureOut")
        val hr = okucu(hvac, "getTempratureRear")
        val hs = okucu(hvac, "getAcSubBatteryTemperature")
        val ss = okucu(sensor, "getTemperatureSensorValue")
        val cc = okucu(charging, "getChargeBatteryTemp")
        val cl = okucu(charging, "getChargeBatteryLimitTemp")
        return listOf("out" to hv, "rear" to hr, "sub" to hs, "sens" to ss, "cbt" to cc, "cblt" to cl).joinToString(" ") { (ad, deger) ->
            "$ad=$deger"
        }
    }

    /**
     * Field name of each statistic constant paired with the short label used in the "pil" line.
     */
    private val statisticKeys = listOf(
        "STATISTIC_HIGHEST_BATTERY_TEMP" to "hi",
        "STATISTIC_LOWEST_BATTERY_TEMP" to "lo",
        "STATISTIC_AVERAGE_BATTERY_TEMP" to "av",
    )
}
