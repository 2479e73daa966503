/*
 * Builds a GaugeData for the dashboard from a car snapshot, the digital twin's indicator and
 * brake-light states, the media playback state and an optional routing message, and also holds a
 * fixed sample GaugeData. buildSnapshot reads most values from the snapshot by key, so they come
 * out null when the snapshot or the key is missing. NavSummaryParser splits the routing text, and
 * media fields are filled only when the playback code is "hazir". The extra block carries hybrid,
 * charging and media-position values plus the dial signals listed in DialSignals.
 */
package app.dashboard

import app.automation.SignalReader
import app.dial.DialSignals
import app.enginesound.PlaybackState2
import app.enginesound.RoutingMessage
import app.recording.MathUtils
import app.trip.CarSnapshot
import app.trip.ConsumptionValues
import app.trip.DigitalTwin
import app.trip.EnergyMode
import app.torvetro.arac.byd.AracModelleri
import app.torvetro.arac.byd.GucOlayi
import app.torvetro.arac.byd.SurusAyariKurali
import app.torvetro.arac.byd.YetenekDeposu

object VehicleSnapshotFactory {
    val defaultSnapshot = GaugeData(
        speed = 87f,
        powerKw = 142f,
        gear = "D",
        stateOfCharge = 68f,
        rangeKm = 342,
        leftSignal = true,
        outsideTemp = 18.0,
        navTitle = "490 m · Sağa dön",
        navSubtitle = "Barbaros Bulvarı",
        navDirection = TurnDirection.SAG,
        music = "Gece Yolu",
        artist = "Yoldaş Radyo",
        driveMode = 2,
        consumption = 15.8,
        totalKm = 40495.0,
        speedLimit = 90,
        ready = true
    )

    /**
     * The guc default is evaluated on each call that omits it, so GucOlayi is asked for the power
     * at the current time; passing null makes power fall back to the snapshot.
     */
    fun buildSnapshot(
        snapshot: CarSnapshot?,
        ikiz: DigitalTwin,
        medya: PlaybackState2,
        road: RoutingMessage?,
        model: String,
        driveMode: Int?,
        speedLimit: Int? = null,
        guc: Float? = GucOlayi.tazeKw(System.currentTimeMillis())
    ): GaugeData {
        val mesafe = road?.let { NavSummaryParser.parse(it.title, it.text, it.subtitle) }
        // One clock reading serves both the power-level age check and every signal read, so all of
        // them judge freshness against the same instant.
        val simdi = System.currentTimeMillis()
        // A fuel range in the snapshot, or the capability store marking the car as hybrid, enables
        // enerjiModu; otherwise it stays null.
        val hibrit = snapshot?.fuelRange() != null || YetenekDeposu.guncel.hibritMi
        // Speed is clamped to at least 0, power prefers guc, then engine power, then motor power,
        // range prefers total over electric, and a blank model becomes "Seal". Consumption uses
        // the last value unless sanitize rejects it, and then the total.
        return GaugeData(
            speed = snapshot?.readValue("speed.getCurrentSpeed")?.let { MathUtils.atLeast(it.toFloat(), 0f) },
            powerKw = guc ?: (snapshot?.readValue("engine.getEnginePower") ?: snapshot?.readValue("motor.getMotorPower"))?.toFloat(),
            gear = snapshot?.gearboxAutoMode()?.label,
            stateOfCharge = snapshot?.readValue("statistic.getElecPercentageValue")?.toFloat(),
            preciseSoc = snapshot?.takeIf {
                // Precise charge is given only when the percentage exists and the
                // remaining-battery reading lies in 0..100; for example, 73.4 is kept but 120
                // yields null.
                it.readValue("statistic.getElecPercentageValue") != null &&
                    it.readValue("statistic.getRemainingBatteryPower")?.takeIf { kalan -> 0.0 <= kalan && kalan <= 100.0 } != null
            }?.remainingBatteryPower()?.toFloat(),
            rangeKm = (snapshot?.totalRange() ?: snapshot?.electricRange())?.toInt(),
            leftSignal = ikiz.leftIndicator == true,
            rightSignal = ikiz.rightIndicator == true,
            brake = ikiz.stopLights == true,
            outsideTemp = snapshot?.outsideTemp(),
            navTitle = mesafe?.let { listOf(it.distance, it.instruction).joinToString(" · ").takeIf(String::isNotEmpty) },
            navSubtitle = mesafe?.detail,
            navDirection = mesafe?.direction,
            music = if (medya.code == "hazir" && !medya.title.isBlank()) medya.title else null,
            artist = if (medya.code == "hazir" && !medya.artist.isBlank()) medya.artist else null,
            musicSource = if (medya.code == "hazir") (if (medya.source == "byd") medya.bydType else medya.source) else null,
            driveMode = driveMode,
            consumption = snapshot?.let { ConsumptionValues.sanitize(it.readValue("statistic.getLastElecConPHMValue")) }
                ?: snapshot?.let { ConsumptionValues.sanitize(it.readValue("statistic.getTotalElecConPHMValue")) },
            totalKm = snapshot?.readValue("statistic.getTotalMileageValue"),
            model = model.ifBlank { "Seal" },
            speedLimit = speedLimit,
            // The power level is only trusted when it was updated within the last 10 seconds.
            ready = snapshot?.let { arac ->
                arac.updateTimes?.get("bodywork.getPowerLevel")?.let { zaman ->
                    val gecen = simdi - zaman
                    // The age must be 0 to 10000 ms inclusive: an update 4000 ms ago passes, while
                    // one 10001 ms ago or stamped in the future (negative age) yields null, as
                    // does a key with no update time.
                    if (0L <= gecen && gecen < 10001L) SurusAyariKurali.acik(arac.readValue("bodywork.getPowerLevel")) else null
                }
            },
            extra = KadranEkVerisi(
                yakitYuzdesi = snapshot?.let { AracModelleri.yakitYuzdesi(it.readValue("statistic.getFuelPercentageValue")) }?.toFloat(),
                yakitMenzilKm = snapshot?.fuelRange()?.toInt(),
                elektrikMenzilKm = snapshot?.electricRange()?.toInt(),
                enerjiModu = snapshot?.energyMode()?.takeIf { hibrit }?.let { mod -> if (mod == EnergyMode.EV || mod == EnergyMode.ZORUNLU_EV) "ev" else "hev" },
                kalanKwh = snapshot?.batteryPowerEv()?.toFloat(),
                bataryaTavsiyeC = snapshot?.highestBatteryTemp()?.toFloat(),
                akselPct = snapshot?.readValue("speed.getAccelerateDeepness")?.toFloat(),
                sarjda = snapshot?.isReadyToCharge(),
                sarjGuc = snapshot?.chargingPower()?.toFloat(),
                sarjDolmaciklakDk = snapshot?.remainingChargeMinutes(),
                medyaKonum = if (medya.code == "hazir" && medya.durationMs > 0L) medya.positionMs else null,
                medyaGecenZaman = if (medya.code == "hazir") medya.updatedMs else null,
                medyaSure = if (medya.code == "hazir" && medya.durationMs > 0L) medya.durationMs else null,
                medyaCaliyor = if (medya.code == "hazir") medya.playing else null,
                bataryaSagligi = snapshot?.readValue("STATISTIC_BATTERY_HEALTHY_INDEX")?.toFloat()?.takeIf { 1f <= it && it <= 100f },
                sinyaller = DialSignals.signals.let { signals ->
                    if (signals.isEmpty()) {
                        // With no configured signals, an empty map is returned without allocating
                        // one.
                        emptyMap<String, Double>()
                    } else {
                        val out = HashMap<String, Double>(signals.size)
                        // Each key is read on its own, and a read that throws or returns null is
                        // skipped, so one bad signal does not drop the rest. Values are rounded to
                        // two decimals: 3.14159 becomes 314.159, rounds to 314, then 3.14.
                        signals.forEach { key ->
                            runCatching { SignalReader.readSignal(snapshot, simdi, key) }.getOrNull()?.let { reading ->
                                out[key] = Math.round(reading.value * 100.0) / 100.0
                            }
                        }
                        // Holds only the keys that produced a reading.
                        out
                    }
                }
            )
        )
    }
}
