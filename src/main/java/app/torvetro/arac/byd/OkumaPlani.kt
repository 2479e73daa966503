/*
 * Assigns each metric id to a polling tier (Kademe), works out each tier's interval for the
 * current OkumaKipi and a set of screen and vehicle flags, and estimates the resulting reads per
 * second. Ids without an explicit assignment fall to ARASTIRMA if they are in the DENEME category,
 * otherwise to SEYREK. The volatile flags near the end are written from outside and read by
 * aralik, etkinMi and tabanMs on every scheduling pass. The OTOMASYON tier's metrics come from two
 * id sets that kadranAyarla and otomasyonAyarla replace and merge.
 */
package app.torvetro.arac.byd

import java.util.concurrent.atomic.AtomicBoolean
import app.trip.CarSnapshot
import app.trip.ChargeReading

object OkumaPlani {
    /** [LISTELER], for the Java initializer lambda. */
    @JvmStatic
    fun createListeler(): Map<Kademe, List<Metrik>> = LISTELER

    /** The signal fallback metrics (the lazy YEDEK_METRIKLER), for the Java initializer lambda. */
    @JvmStatic
    fun getYedekMetrikler(): List<Metrik> = YEDEK_METRIKLER


    // Sonra yapılan atama öncekini ezer (ör. light.getLightStatus(3) SEYREK'e düşer)
    private val ATAMA: Map<String, Kademe> = buildMap<String, Kademe> {
        fun bagla(k: Kademe, vararg id: String) = id.forEach { this[it] = k }
        bagla(Kademe.HAREKET, "speed.getCurrentSpeed", "gearbox.getGearboxAutoModeType")
        bagla(Kademe.KAMERA_DURUM, "bodywork.getPowerLevel")
        bagla(Kademe.DIREKSIYON, "bodywork.getSteeringWheelValue(1)")
        bagla(Kademe.KEMER, "instrument.getSafetyBeltStatus(1)")
        bagla(Kademe.GUC, "engine.getEnginePower", "speed.getAccelerateDeepness", "gearbox.getBrakePedalState", "energy.getPowerGenerationValue")
        bagla(Kademe.FREN, "speed.getBrakeDeepness")
        bagla(Kademe.SINYAL, "light.getTurnLightState", "light.getDoubleFlashLightState")
        // Door states 1 through 6 become six separate ids, all in ERISIM with the lock state.
        bagla(Kademe.ERISIM, "ota.getLFDoorLockState", *(1..6).map { "bodywork.getDoorState($it)" }.toTypedArray())
        bagla(Kademe.GOVDE, "light.getStopLightState", "adas.getBSDState")
        bagla(Kademe.CAM, *(1..4).map { "bodywork.getWindowOpenPercent($it)" }.toTypedArray())
        bagla(Kademe.RADAR, "radar.getAllRadarObstacleDistances", "radar.getAllRadarProbeStates")
        bagla(Kademe.CANLI, *(1..5).map { "light.getLightStatus($it)" }.toTypedArray(), "STATISTIC_HIGHEST_BATTERY_TEMP", "instrument.getDrivePowerLimitIndicatorState")
        bagla(Kademe.KLIMA, "ac.getAcDefrostState(1)", "ac.getAcDefrostState(2)")
        bagla(Kademe.SEYREK, "light.getLightStatus(3)")
        bagla(Kademe.PARK_ENERJI, "ota.getBatteryPowerVoltage")
        bagla(Kademe.SARJ_GUCU, "instrument.getChargePower")
        bagla(Kademe.SARJ, "charging.getChargingGunState", "charging.getChargingState", "charging.getChargingPower", "statistic.getElecPercentageValue", "statistic.getRemainingBatteryPower", "power.getBatteryRemainPowerEV", "statistic.getTotalMileageValue", "charging.getChargingRestTime")
        bagla(Kademe.ORTA, "instrument.getOutCarTemperature", "statistic.getElecDrivingRangeValue", "ac.getAcStartState", "ac.getTemprature(1)", "adas.getESPState", "sensor.getSlope", "energy.getEnergyMode", "charging.getChargingType", "charging.getChargeStopCapacityState")
        bagla(Kademe.SAYAC, "statistic.getMileageNumber(2)", "statistic.getTotalElecConValue")
        bagla(Kademe.PM, "pm2p5.getPM2p5Value")
        bagla(Kademe.LASTIK, *(1..4).map { "tyre.getTyrePressureValue($it)" }.toTypedArray())
        // Every hybrid reading goes to HIBRIT first; the fuel counter is then moved to YAKIT by
        // the same last-write-wins rule.
        HibritOkumalari.TUMU.forEach { this[it.kimlik] = Kademe.HIBRIT }
        this[HibritOkumalari.YAKIT_SAYACI.kimlik] = Kademe.YAKIT
    }

    /**
     * Statuses 4 and 5 are also assigned to CANLI, so with the fallback on they sit in two tiers;
     * saniyedeOkuma counts each once at the faster interval.
     */
    val SINYAL_YEDEGI: List<String> = listOf("light.getLightStatus(4)", "light.getLightStatus(5)")

    val LISTELER: Map<Kademe, List<Metrik>> by lazy {
        // The !! throws on first access if kademe gives any metric in Metrikler.TUMU no tier.
        val gruplar = Metrikler.TUMU.groupBy { kademe(it.kimlik)!! }
        // Every Kademe entry gets a list, empty when no metric maps to it, so getValue in liste
        // finds every tier.
        Kademe.entries.associateWith { gruplar[it] ?: emptyList() }
    }

    /**
     * Fallback ids that Metrikler.bul does not know are dropped.
     */
    private val YEDEK_METRIKLER: List<Metrik> by lazy { SINYAL_YEDEGI.mapNotNull(Metrikler::bul) }

    val ARASTIRMA_KIMLIKLERI: Set<String> = buildSet<String> {
        Metrikler.TUMU
            .filter { it.kategori == Kategori.DENEME }
            .mapTo(this) { it.kimlik }
        // Explicit assignments win over the DENEME category, so those ids keep their ATAMA tier.
        this -= ATAMA.keys
    }

    fun aralik(
        k: Kademe,
        kip: OkumaKipi,
        camEkrani: Boolean = false,
        nobet: Boolean = false,
        kameraDurumu: Boolean = false,
        parkBaglantisi: Boolean = false,
        kapali: Boolean = false
    ): Long? {
        // A null base means the tier is not read in this mode; callers skip it.
        val taban = k.aralik(kip) ?: return null
        // Rules are checked in order and the first match returns, so these off-in-park cases
        // override everything below; ERISIM, for example, keeps its base and never gets the 1_000
        // ms nobet rate.
        if (kapali && kip == OkumaKipi.PARK) when (k) {
            Kademe.ERISIM -> return taban
            // coerceAtLeast only raises: a 5_000 base becomes 30_000, a 60_000 base stays 60_000.
            Kademe.GUC, Kademe.CAM, Kademe.GOVDE -> return taban.coerceAtLeast(30_000L)
            else -> {}
        }
        if (k == Kademe.PARK_ENERJI && parkBaglantisi) return 10_000L
        if (k == Kademe.KAMERA_DURUM && parkBaglantisi) return 2_000L
        // A flat 5_000 whether the base is faster or slower; the 2_000 park-connection value above
        // takes precedence.
        if (k == Kademe.KAMERA_DURUM && (kameraDurumu || nobet)) return 5_000L
        if (k == Kademe.SINYAL && (sinyalKameraAcik || SinyalOlayi.pencereAcik())) {
            return taban.coerceAtMost(250L)
        }
        // Skipped while off, so an off car keeps its SINYAL base even with the main screen in
        // front.
        if ((k == Kademe.SINYAL || k == Kademe.GOVDE) && anaEkranOnde && !kapali) return taban.coerceAtMost(1_000L)
        if (k == Kademe.KAMERA_DURUM && (anaEkranKipi || yolculukPdeBekliyor) && kip == OkumaKipi.PARK) {
            return taban.coerceAtMost(5_000L)
        }
        if (k == Kademe.ERISIM && kip == OkumaKipi.PARK && nobet) return 1_000L
        if (k == Kademe.CAM && camEkrani && kip == OkumaKipi.PARK) return taban.coerceAtMost(2_000L)
        return taban
    }

    /**
     * HIBRIT and YAKIT run only on hybrids, ARASTIRMA only with the research flag, SARJ_GUCU only
     * while sarjFisiTakili is set.
     */
    fun etkinMi(k: Kademe, hibritMi: Boolean, arastirma: Boolean): Boolean = when (k) {
        Kademe.HIBRIT, Kademe.YAKIT -> hibritMi
        Kademe.ARASTIRMA -> arastirma
        Kademe.SARJ_GUCU -> sarjFisiTakili
        else -> true
    }

    /**
     * ATAMA is checked before the research set, and any other known metric defaults to SEYREK;
     * null only for ids Metrikler.bul does not know.
     */
    fun kademe(kimlik: String): Kademe? = when {
        kimlik in ATAMA -> ATAMA[kimlik]
        kimlik in ARASTIRMA_KIMLIKLERI -> Kademe.ARASTIRMA
        Metrikler.bul(kimlik) != null -> Kademe.SEYREK
        else -> null
    }

    fun liste(k: Kademe, sinyalYedegi: Boolean = false): List<Metrik> = when {
        // OTOMASYON bypasses LISTELER and uses the list rebuilt by birlestir.
        k == Kademe.OTOMASYON -> otomasyonMetrikleri
        k == Kademe.SINYAL && sinyalYedegi -> LISTELER.getValue(k) + YEDEK_METRIKLER
        else -> LISTELER.getValue(k)
    }

    @Volatile private var otomasyonKimlikleri: Set<String> = emptySet()
    @Volatile private var kadranKimlikleri: Set<String> = emptySet()
    @Volatile private var otomasyonMetrikleri: List<Metrik> = emptyList()

    /**
     * Each setter stores its set and then rebuilds; synchronized so two rebuilds never interleave.
     */
    @Synchronized
    private fun birlestir() {
        // The union removes ids present in both sets; ids unknown to Metrikler.bul are dropped.
        otomasyonMetrikleri = (otomasyonKimlikleri + kadranKimlikleri).mapNotNull(Metrikler::bul)
    }

    fun kadranAyarla(kimlikler: Set<String>) { kadranKimlikleri = kimlikler; birlestir() }

    fun otomasyonAyarla(kimlikler: Set<String>) { otomasyonKimlikleri = kimlikler; birlestir() }

    // Güç seviyesi son 10 sn içinde 0 okunmuşsa ve araç hareket etmiyorsa kapalı sayılır
    fun kapaliMi(anlik: CarSnapshot?, simdi: Long, olaylar: Boolean): Boolean {
        if (!olaylar || anlik == null) return false
        val zaman = anlik.measureTimes["bodywork.getPowerLevel"] ?: return false
        if (anlik.readValue("bodywork.getPowerLevel") != 0.0) return false
        val gecen = simdi - zaman
        // A measurement time after simdi gives a negative age and counts as not off.
        return gecen in 0L..10_000L && !anlik.isMoving()
    }

    fun kip(anlik: CarSnapshot?): OkumaKipi = when {
        anlik == null -> OkumaKipi.PARK
        // Reverse is checked before movement, so reversing while moving is GERI, not SURUS.
        anlik.gearboxAutoMode() == ChargeReading.R -> OkumaKipi.GERI
        anlik.isMoving() -> OkumaKipi.SURUS
        else -> OkumaKipi.PARK
    }

    fun otomasyonHemenOku() { otomasyonHemen.set(true) }

    fun saniyedeOkuma(
        kip: OkumaKipi,
        hibritMi: Boolean,
        arastirma: Boolean = false,
        sinyalYedegi: Boolean = false,
        camEkrani: Boolean = false,
        nobet: Boolean = false,
        kameraDurumu: Boolean = false,
        parkBaglantisi: Boolean = false,
        kapali: Boolean = false
    ): Double {
        // Each metric is counted once at its fastest interval across enabled tiers; metrics at 500
        // ms and 2_000 ms give 2.0 + 0.5 = 2.5 reads per second.
        val birKere = HashMap<String, Long>()
        for (k in Kademe.entries) {
            if (!etkinMi(k, hibritMi, arastirma)) continue
            val aralik = aralik(k, kip, camEkrani, nobet, kameraDurumu, parkBaglantisi, kapali) ?: continue
            for (m in liste(k, sinyalYedegi)) {
                birKere[m.kimlik] = minOf(birKere[m.kimlik] ?: Long.MAX_VALUE, aralik)
            }
        }
        return birKere.values.sumOf { 1000.0 / it }
    }

    fun tabanMs(kip: OkumaKipi): Long {
        // The !! requires HAREKET to have an interval in every mode; the 250 ms cap uses the same
        // condition as the SINYAL cap in aralik.
        val noMs = Kademe.HAREKET.aralik(kip)!!
        return if (sinyalKameraAcik || SinyalOlayi.pencereAcik()) minOf(noMs, 250L) else noMs
    }

    /**
     * Set from outside; with SinyalOlayi.pencereAcik it caps SINYAL and the base tick at 250 ms.
     */
    @Volatile var sinyalKameraAcik = false

    @Volatile var anaEkranKipi = false

    @Volatile var anaEkranOnde = false

    /**
     * Gates SARJ_GUCU in etkinMi.
     */
    @Volatile var sarjFisiTakili = false

    @Volatile var yolculukPdeBekliyor = false

    const val KAPALI_YAVAS_MS = 30_000L

    private val otomasyonHemen = AtomicBoolean(false)

    /**
     * Reads and clears in one atomic step, so several requests made before the next pass cause
     * only one immediate OTOMASYON read.
     */
    internal fun otomasyonHemenAl(): Boolean = otomasyonHemen.getAndSet(false)
}
