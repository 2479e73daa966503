/*
 * Turns an automation field key into a timed Reading, or null when no usable value exists.
 * readSignal finds the field's definition in SignalCatalog or the local fallbackSpecs and turns
 * its freshness in seconds into a millisecond window. It then takes a per-key branch: most
 * branches read raw source keys through readValue (a fresh snapshot value first, then
 * CarReadings.latest), then range-check or map them and stamp them with toTimedValue. Other
 * branches read live trip and charge sessions, device and phone state, derived signals, or a
 * since-last-charge summary kept in snapshotCache. signalSpecs only records which source keys each
 * field depends on; readSignal does not read that map.
 */
package app.automation

import android.os.SystemClock
import app.torvetro.arac.byd.Dilink5Yukleyici
import app.torvetro.arac.byd.KabinSicakligi
import app.torvetro.arac.byd.KorNoktaCan
import app.torvetro.arac.byd.SurusAyariKurali
import app.torvetro.arac.byd.SurusModuCan
import app.torvetro.arac.byd.SurusModuEslemesi
import app.torvetro.arac.byd.SurusModuOkumasi
import app.torvetro.arac.byd.YetenekDeposu
import app.torvetro.arac.byd.YolcuCan
import app.rssi.observer.BluetoothMonitor
import app.rssi.observer.PhoneStatusCache
import app.rssi.observer.SessionState
import state.CarStatus
import state.DeviceStatus
import state.LiveSessions
import app.sync.GpsTracker
import app.sync.RequestHolder
import app.trip.CarSnapshot
import app.trip.ChargeStore
import app.trip.ConsumptionLearner
import app.trip.EnergyScope
import trip.ParkStore
import app.trip.ParkingKeys
import app.trip.TripCalculations
import app.trip.TripRepository
import app.trip.ratioPercent
import app.trip.TyrePosition
import app.torvetro.ui2.VehicleUiHelpers
import ui.clampBatteryPercent

/**
 * Otomasyon tetik alanlarının değerlerini araç anlık görüntüsünden ve yedek kaynaklardan okur.
 */
object SignalReader {

    /** Son şarjdan beri özetinin önbelleği. */
    @Volatile
    private var snapshotCache: RequestHolder? = null

    /**
     * Tyre field keys mapped to TyrePosition. The pressure branches, the min/max branch and the
     * temperature keys in signalSpecs all iterate this map, so adding a tyre here widens all of
     * them.
     */
    private val lastikPositions = mapOf(
        "lastikSolOn" to TyrePosition.SOL_ON,
        "lastikSagOn" to TyrePosition.SAG_ON,
        "lastikSolArka" to TyrePosition.SOL_ARKA,
        "lastikSagArka" to TyrePosition.SAG_ARKA,
    )

    /**
     * Window field keys mapped to the index passed to bodywork.getWindowOpenPercent. Indices 5 and
     * 6 are not in this map; tavanAciklik and perdeAciklik read them directly.
     */
    private val windowPositions = mapOf(
        "camSolOn" to 1,
        "camSagOn" to 2,
        "camSolArka" to 3,
        "camSagArka" to 4,
    )

    /**
     * Tyre temperature keys mapped to a TyrePosition whose wheelIndex fills
     * instrument.getWheelTemperature. These keys are disjoint from lastikPositions, so the else
     * branch of readSignal can test the maps in any order.
     */
    private val lastikSicPositions = mapOf(
        "lastikSicSolOn" to TyrePosition.SOL_ON,
        "lastikSicSagOn" to TyrePosition.SAG_ON,
        "lastikSicSolArka" to TyrePosition.SOL_ARKA,
        "lastikSicSagArka" to TyrePosition.SAG_ARKA,
    )

    /**
     * Door, bonnet and boot keys mapped to the index passed to bodywork.getDoorState. The
     * readSignal branch turns any state of 1 or above into 1.0.
     */
    private val doorPositions = mapOf(
        "kapiSolOn" to 1,
        "kapiSagOn" to 2,
        "kapiSolArka" to 3,
        "kapiSagArka" to 4,
        "kaput" to 5,
        "bagaj" to 6,
    )

    /** Her alanın okuduğu kaynak anahtarları. */
    val signalSpecs = buildMap<String, List<String>> {

        // Entries are put in order, and a later put on the same key replaces the earlier list. The
        // charging loop and the sarjKalanSure line below rely on this to append to lists already
        // present.
        put("pil", listOf("statistic.getElecPercentageValue"))
        put("aku12v", listOf("ota.getBatteryPowerVoltage"))
        put("sarjGucu", listOf("engine.getEnginePower", "charging.getChargingPower", "charging.getChargingGunState"))
        put("sarjFisi", listOf("charging.getChargingGunState"))
        put("sarjOluyor", listOf(
            "charging.getChargingGunState", "charging.getChargingState",
            "engine.getEnginePower", "charging.getChargingPower"))
        // All five charging-session fields depend on the same gun, state, power, percentage and
        // remaining-energy sources.
        for (alan in listOf("sarjSure", "sarjEnerji", "sarjOrtGuc", "sarjBaslangicSoc", "sarjEklenenSoc")) {
            put(alan, listOf(
                "charging.getChargingGunState", "charging.getChargingState",
                "engine.getEnginePower", "statistic.getElecPercentageValue",
                "power.getBatteryRemainPowerEV"))
        }
        put("guc", listOf("engine.getEnginePower"))
        put("menzil", listOf("statistic.getElecDrivingRangeValue"))
        put("kalanKwh", listOf("power.getBatteryRemainPowerEV"))
        put("bataryaSicakligi", listOf(
            "STATISTIC_HIGHEST_BATTERY_TEMP", "STATISTIC_AVERAGE_BATTERY_TEMP"))
        put("klimaAcik", listOf("ac.getAcStartState"))
        put("klimaFan", listOf("ac.getAcWindLevel"))
        put("klimaHedef", listOf("ac.getTemprature(1)"))
        put("far", listOf("light.getLightStatus(2)"))
        put("parkLambasi", listOf("light.getLightStatus(1)"))

        // The key is built from the pressure key, for example "lastikSolOn" minus "lastik" gives
        // "lastikSicSolOn". This matches the keys in lastikSicPositions.
        for ((lastikAlani, yer) in lastikPositions) {
            put("lastikSic" + lastikAlani.removePrefix("lastik"),
                listOf("instrument.getWheelTemperature(${yer.wheelIndex})"))
        }
        put("sarjKalanSure", listOf("charging.getChargingRestTime"))
        put("pmIc", listOf("pm2p5.getPM2p5Value"))
        put("pmDis", listOf("pm2p5.getPM2p5Value"))
        // One pressure source per tyre, so this list has four entries, the same as lastikEnDusuk
        // and lastikEnYuksek.
        put("lastikDususHizi", lastikPositions.values.map { "tyre.getTyrePressureValue(${it.code})" })
        put("parkSuresi", listOf("gearbox.getGearboxAutoModeType"))
        put("hiz", listOf("speed.getCurrentSpeed"))
        put("sarjSonrasiKapak", listOf("charging.getChargingGunState", "speed.getCurrentSpeed"))
        put("egim", listOf("sensor.getSlope"))
        put("fren", listOf("gearbox.getBrakePedalState", "speed.getBrakeDeepness"))
        put("gaz", listOf("speed.getAccelerateDeepness"))
        put("sicaklik", listOf("instrument.getOutCarTemperature", "ac.getTemprature(4)"))
        put("vites", listOf("gearbox.getGearboxAutoModeType"))
        put("sinyal", listOf(
            "light.getTurnLightState", "light.getDoubleFlashLightState"))
        // The trip fields share speed, total mileage and remaining battery energy as their
        // sources.
        for (alan in listOf("yolculukMesafe", "yolculukSure", "yolculukEnerji", "yolculukTuketim", "yolculuk")) {
            put(alan, listOf(
                "speed.getCurrentSpeed", "statistic.getTotalMileageValue",
                "power.getBatteryRemainPowerEV"))
        }
        // One pressure source per tyre field, keyed by the tyre's code.
        for ((alan, yer) in lastikPositions) {
            put(alan, listOf("tyre.getTyrePressureValue(${yer.code})"))
        }
        // The four pressure addresses are built once here and shared by the minimum and maximum
        // fields.
        val lastikAdresleri = lastikPositions.values
            .map { "tyre.getTyrePressureValue(${it.code})" }
        put("lastikEnDusuk", lastikAdresleri)
        put("lastikEnYuksek", lastikAdresleri)
        put("aracAcik", listOf("bodywork.getPowerLevel"))
        put("kilit", listOf("ota.getLFDoorLockState"))
        // Door fields use the same index that readSignal later passes to getDoorState.
        for ((alan, kapi) in doorPositions) {
            put(alan, listOf("bodywork.getDoorState($kapi)"))
        }
        // Window fields use the same index that readSignal later passes to getWindowOpenPercent.
        for ((alan, camId) in windowPositions) {
            put(alan, listOf("bodywork.getWindowOpenPercent($camId)"))
        }

        // Şarj alanları şarj cihazı durumunu da okur.
        for (alan in listOf("sarjGucu", "sarjFisi", "sarjOluyor", "sarjSure", "sarjEnerji",
            "sarjOrtGuc", "sarjBaslangicSoc", "sarjEklenenSoc", "sarjSonrasiKapak", "sarjKalanSure")
        ) {
            // getValue throws if a key is absent, so every key in this loop must already have been
            // put above. That holds for all ten, for example sarjKalanSure at its earlier put. The
            // List + String expression returns a new list with the charger-state key appended.
            put(alan, getValue(alan) + "charging.getChargerState")
        }
        // DiLink 5 kalan şarj süresini saat ve dakika olarak ayrı yayınlar.
        put("sarjKalanSure", getValue("sarjKalanSure") + listOf(
            "dl5.charging.getFullChgRemanTimH", "dl5.charging.getFullChgRemanTimM"))

        // Drive mode depends on five sources, which are passed to SurusModuEslemesi.coz in
        // readSignal along with a CAN value that is not listed here.
        put("surusModu", listOf("energy.getOperationMode", "energy.getRoadSurfaceMode",
            "instrument.getECOIndicatorState", "instrument.get2in1FaultNormalIndicator",
            "instrument.getSportIndicatorState"))
        put("gucModu", listOf("energy.getEnergyMode"))
        put("rejenSeviye", listOf("setting.getEnergyFeedback"))

        // Indices 5 and 6 are read outside windowPositions, so they are listed on their own.
        put("tavanAciklik", listOf("bodywork.getWindowOpenPercent(5)"))
        put("perdeAciklik", listOf("bodywork.getWindowOpenPercent(6)"))

        // The passenger belt also depends on the front passenger door, which readSignal passes to
        // the belt evaluator.
        put("kemerSurucu", listOf("instrument.getSafetyBeltStatus(1)"))
        put("kemerYolcu", listOf("instrument.getSafetyBeltStatus(2)", "bodywork.getDoorState(2)"))
        put("yolcuVar", listOf("safetybelt.getPassengerStatus(1)"))

        // The personal range depends on remaining kWh and battery percentage; readSignal combines
        // them with the stored battery capacity.
        put("kisiselMenzil", listOf("statistic.getElecPercentageValue", "power.getBatteryRemainPowerEV"))
        // The trip counters use indices 0 and 1. readSignal also reads total mileage for tripKm's
        // upper-bound check, although that source is not listed here.
        put("tripAKm", listOf("statistic.getMileageNumber(0)"))
        put("tripBKm", listOf("statistic.getMileageNumber(1)"))
        put("kadranSayfasi", listOf("instrument.getOdometerDisplay"))

        // The three since-last-charge fields share the trip sources because they come from the
        // trip, charge and park logs.
        put("sarjdanBeriKm", listOf("speed.getCurrentSpeed",
            "statistic.getTotalMileageValue", "power.getBatteryRemainPowerEV"))
        put("sarjdanBeriTuketim", listOf("speed.getCurrentSpeed",
            "statistic.getTotalMileageValue", "power.getBatteryRemainPowerEV"))
        put("sarjdanBeriEnerji", listOf("speed.getCurrentSpeed",
            "statistic.getTotalMileageValue", "power.getBatteryRemainPowerEV"))

        // gpsYon has no vehicle source keys; its value comes from GpsTracker.
        put("gpsYon", emptyList())
    }

    /** Katalogda bulunmayan alanlar için yedek tanımlar. */
    private val fallbackSpecs = buildMap<String, Signal> {
        // These definitions are used only when SignalCatalog.findSignal returns null for the key.
        // Of the fields in this loop, only kadranSayfasi gets false for the third argument and an
        // empty unit.
        for (alan in listOf("tripAKm", "tripBKm", "kadranSayfasi")) {
            // Sayfa numarasının birimi yok.
            val birim = if (alan == "kadranSayfasi") "" else "km"
            put(alan, Signal(alan, "surus", alan != "kadranSayfasi", birim,
                emptySet(), 30, false))
        }
        // The three since-last-charge fields get the "yolculuk" group, each with its own unit
        // string.
        for ((alan, birim) in listOf("sarjdanBeriKm" to "km",
            "sarjdanBeriTuketim" to "kWh/100 km", "sarjdanBeriEnerji" to "kWh")) {
            put(alan, Signal(alan, "yolculuk", true, birim, emptySet(), 30, false))
        }
        // gpsYon gets 600 where the other fallback definitions get 30.
        put("gpsYon", Signal("gpsYon", "surus", true, "°", emptySet(), 600, false))
    }

    /**
     * A single cache shared by every phone read. Each telefonSinyal, telefonBagli or bluetoothAcik
     * read updates it with the current Bluetooth state.
     */
    val phoneStatusCache = PhoneStatusCache()

    /**
     * One evaluator instance serves both the driver and passenger belt branches.
     */
    private val seatBelts = SeatBeltEvaluator()

    /** The signal names the reader knows (the keys of [signalSpecs]). */
    val signals: Map<String, List<String>> get() = signalSpecs

    /**
     * The two blind-spot keys share a single readSignal branch, which passes whether the key is
     * the right-hand one.
     */
    val cornerPointKeys = setOf("korNoktaSol", "korNoktaSag")

    private val passengerBeltKeys = setOf("kemerYolcu")

    /** Kör nokta alanlarının kimlikleri. */
    @JvmName("cornerPointKeySet")
    fun getCornerPointKeys(): Set<String> = cornerPointKeys

    /** Kadran sayfası değerini 1–5 aralığına indirir; aralık dışındaysa `null`. */
    private fun toGearIndex(raw: Double?): Int? = raw?.takeIf { it.isFinite() }?.toInt()
        ?.takeIf { it in 1..5 }

    /** Bir alanın güncel değerini okur; geçersiz ya da bayatsa `null`. */
    fun readSignal(snapshot: CarSnapshot?, nowMs: Long, key: String): Reading? {
        // The catalog is checked first, then the fallback table. An unknown key returns null
        // before any vehicle value is read.
        val signal = SignalCatalog.findSignal(key) ?: fallbackSpecs[key] ?: return null
        // The definition's freshness is in seconds. For example, 30 gives a window of 30,000 ms.
        val windowMs = signal.fresh * 1000L
        // DiLink 5 şarj kaynağında şarj durumu şarj cihazı durumundan okunur.
        val dilink5Sarj = snapshot?.findResult("charging.getChargerState")?.kaynak ==
            "dilink5.caradapter.charging"
        // The charger state is read only on the DiLink 5 charging source. Otherwise ucDeger stays
        // null, and the charging branches use gun-state logic instead.
        val ucDeger: Double? =
            if (dilink5Sarj) readValue(nowMs, windowMs, "charging.getChargerState", snapshot) else null
        // Keys without an explicit case fall through to the lookups in the position maps at the
        // end.
        return when (key) {
            "pil" -> toTimedValue(nowMs, readValue(nowMs, windowMs, "statistic.getElecPercentageValue", snapshot))
            "aku12v" -> toTimedValue(nowMs, readValue(nowMs, windowMs, "ota.getBatteryPowerVoltage", snapshot))
            "far" -> toTimedValue(nowMs, readValue(nowMs, windowMs, "light.getLightStatus(2)", snapshot)
                ?.let { if (it >= 1.0) 1.0 else 0.0 })
            "parkLambasi" -> toTimedValue(nowMs, readValue(nowMs, windowMs, "light.getLightStatus(1)", snapshot)
                ?.let { if (it >= 1.0) 1.0 else 0.0 })
            "sarjKalanSure" -> {
                // A snapshot is required. On DiLink 5 the charger state must be 1 or 2 and both
                // the hour and minute values must be readable; otherwise the rest-time source must
                // be readable. The minutes themselves come from remainingChargeMinutes.
                val kalan = snapshot
                    ?.takeIf {
                        if (dilink5Sarj) ucDeger in listOf(1.0, 2.0) &&
                            readValue(nowMs, windowMs, "dl5.charging.getFullChgRemanTimH", snapshot) != null &&
                            readValue(nowMs, windowMs, "dl5.charging.getFullChgRemanTimM", snapshot) != null
                        else readValue(nowMs, windowMs, "charging.getChargingRestTime", snapshot) != null
                    }
                    ?.remainingChargeMinutes()
                // A null result, such as a missing snapshot or a failed condition, gives no
                // reading.
                toTimedValue(nowMs, kalan?.toDouble())
            }
            // İki alan da aynı PM 2.5 ölçümünün bir yarısını okur; ölçüm anı pencere dışındaysa değer yok.
            "pmIc", "pmDis" -> {
                // A snapshot is required. The age is checked against measureTimes directly, so
                // unlike readFresh this check allows no future skew and has no CarReadings
                // fallback.
                snapshot?.takeIf {
                    // A key without a measurement time yields no value for either half.
                    val olcum = it.measureTimes["pm2p5.getPM2p5Value"]
                    // For example, with a 30,000 ms window, a measurement 31 s old or 1 s in the
                    // future is rejected.
                    olcum != null && nowMs - olcum in 0L..windowMs
                }?.pm25()?.let { (ic, dis) ->
                    toTimedValue(nowMs, if (key == "pmIc") ic else dis)
                }
            }
            "lastikDususHizi" -> toTimedValue(nowMs, DerivedSignals.readTirePressureSlope(nowMs))
            "parkSuresi" ->
                // Yalnız vites kutusu değeri 1 iken üretilir.
                toTimedValue(nowMs, snapshot
                    ?.takeIf { readValue(nowMs, windowMs, "gearbox.getGearboxAutoModeType", snapshot)?.toInt() == 1 }
                    ?.let { DerivedSignals.readMinutesSinceGearShift(nowMs) })
            "sarjSonrasiKapak" -> toTimedValue(nowMs, DerivedSignals.readChargeStatus(nowMs))
            "hiz" -> toTimedValue(nowMs, readValue(nowMs, windowMs, "speed.getCurrentSpeed", snapshot))
            "guc" -> toTimedValue(nowMs, snapshot
                ?.takeIf { readValue(nowMs, windowMs, "engine.getEnginePower", it) != null }
                ?.readValue("engine.getEnginePower"))
            "menzil" -> toTimedValue(nowMs, snapshot
                ?.takeIf { readValue(nowMs, windowMs, "statistic.getElecDrivingRangeValue", it) != null }
                ?.electricRange())
            "kalanKwh" -> toTimedValue(nowMs, snapshot
                ?.takeIf { readValue(nowMs, windowMs, "power.getBatteryRemainPowerEV", it) != null }
                ?.batteryPowerEv())
            "bataryaSicakligi" -> {
                // The highest temperature is preferred, and the average is used only when the
                // highest is unreadable.
                val deger = readValue(nowMs, windowMs, "STATISTIC_HIGHEST_BATTERY_TEMP", snapshot)
                    ?: readValue(nowMs, windowMs, "STATISTIC_AVERAGE_BATTERY_TEMP", snapshot)
                // The range check runs after the choice is made. A highest reading of 90 gives
                // null even if the average is a valid 30.
                toTimedValue(nowMs, deger?.takeIf { it in -40.0..80.0 })
            }
            "klimaAcik" -> toTimedValue(nowMs, readValue(nowMs, windowMs, "ac.getAcStartState", snapshot)
                ?.let { if (it >= 1.0) 1.0 else 0.0 })
            "klimaFan" -> toTimedValue(nowMs, readValue(nowMs, windowMs, "ac.getAcWindLevel", snapshot)
                ?.takeIf { it in 0.0..7.0 })
            "klimaHedef" -> toTimedValue(nowMs, readValue(nowMs, windowMs, "ac.getTemprature(1)", snapshot)
                ?.takeIf { it in 17.0..33.0 })
            "egim" -> toTimedValue(nowMs, snapshot
                ?.takeIf { readValue(nowMs, windowMs, "sensor.getSlope", it) != null }
                ?.let { VehicleUiHelpers.clampSlopeAngle(it.readValue("sensor.getSlope")) })
            "gaz" -> toTimedValue(nowMs, readValue(nowMs, windowMs, "speed.getAccelerateDeepness", snapshot))
            "sicaklik" ->
                // Araç sıcaklık kaynakları yoksa yedek dış sıcaklığa düşülür.
                toTimedValue(nowMs, snapshot
                    ?.takeIf {
                        // The snapshot's outsideTemp() is used only when one of the two sources is
                        // fresh. If the snapshot is null, neither source is fresh, or
                        // outsideTemp() returns null, the elvis falls back to
                        // AppState2.outsideTemperature.
                        readValue(nowMs, windowMs, "instrument.getOutCarTemperature", it) != null ||
                            readValue(nowMs, windowMs, "ac.getTemprature(4)", it) != null
                    }
                    ?.outsideTemp()
                    ?: AppState2.outsideTemperature(nowMs))
            "fren" ->
                toTimedValue(nowMs, clampBatteryPercent(
                    readValue(nowMs, windowMs, "speed.getBrakeDeepness", snapshot),
                    readValue(nowMs, windowMs, "gearbox.getBrakePedalState", snapshot)
                ))
            "vites" ->
                // Yalnız 1–6 aralığındaki değerler geçerlidir.
                toTimedValue(nowMs, readValue(nowMs, windowMs, "gearbox.getGearboxAutoModeType", snapshot)
                    ?.toInt()?.takeIf { it in 1..6 }?.toDouble())
            // 3 dörtlü flaşör, 1 ve 2 sinyal yönü, 0 kapalı.
            "sinyal" -> {
                // Both raw values are truncated to Int. Each may be null independently.
                val yon = readValue(nowMs, windowMs, "light.getTurnLightState", snapshot)?.toInt()
                // A hazard-light state of 1 takes priority over any direction value.
                val dortlu = readValue(nowMs, windowMs, "light.getDoubleFlashLightState", snapshot)?.toInt()
                // A reading is attempted only when at least one of the two sources is readable.
                if (yon != null || dortlu != null) {
                    // Checks run in order: hazard 1 gives 3, direction 2 or 3 gives 1, direction 4
                    // or 5 gives 2, and direction 1 or hazard 2 gives 0. For example, direction 4
                    // with hazard 2 gives 2.0, and direction null with hazard 0 gives null.
                    toTimedValue(nowMs,
                        if (dortlu == 1) 3.0
                        else if (yon in setOf(2, 3)) 1.0
                        else if (yon in setOf(4, 5)) 2.0
                        else if (yon == 1 || dortlu == 2) 0.0
                        else null)
                } else null
            }
            "aracAcik" -> toTimedValue(nowMs, readValue(nowMs, windowMs, "bodywork.getPowerLevel", snapshot)?.toInt()
                ?.let { if (it == 0) 0.0 else if (it in 1..4) 1.0 else null })
            "kilit" -> toTimedValue(nowMs, readValue(nowMs, windowMs, "ota.getLFDoorLockState", snapshot)?.toInt()
                ?.takeIf { it == 1 || it == 2 }?.toDouble())
            "sarjFisi" -> {
                // On DiLink 5, charger state 1 or 2 gives 1.0. Every other state, including 0 and
                // null, gives no reading.
                if (dilink5Sarj) toTimedValue(nowMs, if (ucDeger in listOf(1.0, 2.0)) 1.0 else null)
                else {
                    // The gun state only has to be readable; isChargerConnected() on the snapshot
                    // decides 1.0 or 0.0.
                    snapshot?.takeIf { readValue(nowMs, windowMs, "charging.getChargingGunState", it) != null }
                        ?.let { toTimedValue(nowMs, if (it.isChargerConnected()) 1.0 else 0.0) }
                }
            }
            "sarjOluyor" -> {
                // Matching a Double? against the constants 1.0, 2.0 and 0.0 sends null and every
                // other value to the null case.
                if (dilink5Sarj) toTimedValue(nowMs, when (ucDeger) {
                    // States 1 and 2 both count as charging.
                    1.0, 2.0 -> 1.0
                    // State 0 is reported as explicitly not charging rather than unknown.
                    0.0 -> 0.0
                    else -> null
                })
                else {
                    // The gun state only has to be readable; isChargingPowerActive() on the
                    // snapshot decides 1.0 or 0.0.
                    snapshot?.takeIf { readValue(nowMs, windowMs, "charging.getChargingGunState", it) != null }
                        ?.let { toTimedValue(nowMs, if (it.isChargingPowerActive()) 1.0 else 0.0) }
                }
            }
            "sarjGucu" -> {
                // On DiLink 5 the power comes from charging.getChargingPower, read through
                // readValue.
                if (dilink5Sarj) toTimedValue(nowMs, when (ucDeger) {
                    // If the power is unreadable, toTimedValue receives null and there is no
                    // reading.
                    1.0, 2.0 -> readValue(nowMs, windowMs, "charging.getChargingPower", snapshot)
                    // An idle charger reports 0 power rather than unknown.
                    0.0 -> 0.0
                    else -> null
                })
                else {
                    // Şarj sürmüyorsa ya da güç bilinmiyorsa 0.
                    snapshot?.takeIf { readValue(nowMs, windowMs, "charging.getChargingGunState", it) != null }
                        ?.let {
                            // A null chargingPower() while charging is active becomes 0.0.
                            toTimedValue(nowMs, if (it.isChargingPowerActive()) it.chargingPower() ?: 0.0 else 0.0)
                        }
                }
            }
            "anahtarKullanilmadi" -> ActiveSession.getState
                ?.takeIf { nowMs - it.timeMs in 0L..windowMs }
            "anahtarYakin", "anahtarIceride" -> {
                // The key-fob snapshot is timed on the elapsed-realtime clock, so its age is
                // measured against SystemClock rather than nowMs.
                val durum = SessionState.getFreshSnapshot()
                // Elapsed realtime is read once and reused, so both age checks refer to the same
                // instant.
                val elapsed = SystemClock.elapsedRealtime()
                // yas is the snapshot's age in milliseconds; it is null when there is no snapshot.
                val yas = durum?.let { elapsed - it.time }
                // A negative age or one beyond the window discards the snapshot.
                val deger: Int? = if (durum != null && yas != null && yas in 0L..windowMs) {
                    // For anahtarYakin, a null near with nearBase set gives 0. For anahtarIceride,
                    // presence is used only if its own time is within 30,000 ms.
                    if (key == "anahtarYakin") durum.near
                        ?: if (durum.nearBase) 0 else null
                    else durum.presence?.takeIf { elapsed - durum.presenceTime in 0L..30_000L }
                } else null
                // The reading is stamped with its real age, for example nowMs − 5,000 for a
                // snapshot 5 s old, not with nowMs.
                if (deger != null && yas != null) Reading(nowMs - yas, deger.toDouble()) else null
            }
            // Telefon okumaları kendi ölçüm anlarıyla döner.
            "telefonSinyal", "telefonBagli", "bluetoothAcik" -> {
                // The cache update receives the current Bluetooth state and the elapsed time, and
                // may return null.
                val elapsed = SystemClock.elapsedRealtime()
                // The phone state is refreshed on every read of any of the three phone keys.
                val phone = phoneStatusCache.update(BluetoothMonitor.currentState(), elapsed)
                // The signal is passed through as is. Connection and Bluetooth flags become 1.0 or
                // 0.0, and an unknown Bluetooth flag gives null.
                val deger = when (key) {
                    "telefonSinyal" -> phone?.signal
                    "telefonBagli" -> phone?.let { if (it.connected) 1.0 else 0.0 }
                    else -> phone?.bluetoothEnabled?.let { if (it) 1.0 else 0.0 }
                }
                // Without a phone state or a value there is no reading.
                if (phone != null && deger != null) {
                    // The wall-clock stamp is the current time minus the sample's age on the
                    // elapsed clock. System.currentTimeMillis() is used here instead of nowMs.
                    Reading(System.currentTimeMillis() - (elapsed - phone.sampleAtElapsedMs), deger)
                } else null
            }
            "internet" -> DeviceStatus.internetAvailable?.let { toTimedValue(nowMs, if (it) 1.0 else 0.0) }
            "wifi" -> DeviceStatus.wifiEnabled?.let { toTimedValue(nowMs, if (it) 1.0 else 0.0) }
            "nobetAlgisi" -> CarStatus.state.value.lastEventMs.takeIf { it > 0L }?.let {
                // The value is the last event time itself, stamped at nowMs. A time of 0 or less
                // gives no reading.
                Reading(nowMs, it.toDouble())
            }
            "yolculuk" ->
                if (snapshot != null) toTimedValue(nowMs, if (LiveSessions.currentTrip == null) 0.0 else 1.0)
                else null
            "yolculukMesafe" -> LiveSessions.currentTrip?.let { yolculuk ->
                toTimedValue(nowMs, TripCalculations.distance(
                    yolculuk, ConsumptionLearner.state.value.speedFactor)?.km)
            }
            "yolculukSure" -> LiveSessions.currentTrip?.let { yolculuk ->
                toTimedValue(nowMs, DeviceStatus.atLeast((yolculuk.lastMs - yolculuk.startMs) / 60000.0, 0.0))
            }
            "yolculukEnerji" -> LiveSessions.currentTrip?.let { yolculuk ->
                toTimedValue(nowMs, TripCalculations.energy(
                    yolculuk, ConsumptionLearner.state.value.vehicleRatio))
            }
            "yolculukTuketim" -> LiveSessions.currentTrip
                ?.takeUnless { TripCalculations.hasLargeGap(it.startReading, it.endReading) }
                ?.let { yolculuk ->
                    val enerji = TripCalculations.energy(
                        yolculuk, ConsumptionLearner.state.value.vehicleRatio)
                    // Both energy and distance use the learned factors from ConsumptionLearner,
                    // and a trip with a large gap between its start and end readings is skipped.
                    val mesafe = TripCalculations.distance(
                        yolculuk, ConsumptionLearner.state.value.speedFactor)
                    // ratioPercent receives 0.3 along with the energy and the distance in km. Its
                    // null result means no reading.
                    ratioPercent(0.3, enerji, mesafe?.km)
                        ?.let { toTimedValue(nowMs, it.toDouble()) }
                }
            "sarjSure" -> LiveSessions.currentCharge?.let { sarj ->
                toTimedValue(nowMs, DeviceStatus.atLeast((sarj.lastMs - sarj.startMs) / 60000.0, 0.0))
            }
            "sarjEnerji" -> LiveSessions.currentCharge?.let { sarj ->
                val baslangic = sarj.startKwh
                // The kWh difference is preferred when both ends are known.
                val bitis = sarj.endKwh
                // Branches are tried in order, so energyKwh is used only when an end kWh is
                // missing.
                when {
                    // A negative difference is raised to 0 by atLeast.
                    baslangic != null && bitis != null ->
                        toTimedValue(nowMs, DeviceStatus.atLeast(bitis - baslangic, 0.0))
                    // Without kWh ends, the session's accumulated energy is used once it has a
                    // positive duration; otherwise there is no reading.
                    sarj.durationMs > 0L -> toTimedValue(nowMs, sarj.energyKwh)
                    else -> null
                }
            }
            "sarjOrtGuc" -> LiveSessions.currentCharge
                ?.takeIf { it.durationMs >= 30_000L }
                ?.let { toTimedValue(nowMs, it.energyKwh / (it.durationMs / 3.6e6)) }
            "sarjBaslangicSoc" -> LiveSessions.currentCharge?.let { toTimedValue(nowMs, it.startSoc) }
            "sarjEklenenSoc" -> LiveSessions.currentCharge?.let { sarj ->
                val baslangic = sarj.startSoc
                // Both SoC ends must be known.
                val bitis = sarj.endSoc
                // With either end missing there is no reading.
                if (baslangic != null && bitis != null) {
                    // A falling SoC is reported as 0 added rather than a negative value.
                    toTimedValue(nowMs, DeviceStatus.atLeast(bitis - baslangic, 0.0))
                } else null
            }
            // Basınç ham değeri 100'e bölünür.
            "lastikEnDusuk", "lastikEnYuksek" -> {
                // Unreadable tyres are skipped. A raw value of 250 becomes 2.5.
                val basinclar = lastikPositions.values.mapNotNull {
                    readValue(nowMs, windowMs, "tyre.getTyrePressureValue(${it.code})", snapshot)
                        ?.let { deger -> deger / 100.0 }
                }
                // When all four tyres are unreadable the list is empty, minOrNull or maxOrNull
                // returns null, and there is no reading.
                toTimedValue(nowMs, if (key == "lastikEnDusuk") basinclar.minOrNull() else basinclar.maxOrNull())
            }
            "surusModu" -> {
                // Each readable source is truncated to Int and passed in the order the Kaynaklar
                // constructor expects, along with the raw CAN value and the last ECO command. Only
                // the catalog field of the result is kept.
                val katalog = SurusModuEslemesi.coz(
                    SurusModuEslemesi.Kaynaklar(
                        readValue(nowMs, windowMs, "energy.getOperationMode", snapshot)?.toInt(),
                        readValue(nowMs, windowMs, "instrument.getECOIndicatorState", snapshot)?.toInt(),
                        readValue(nowMs, windowMs, "instrument.get2in1FaultNormalIndicator", snapshot)?.toInt(),
                        readValue(nowMs, windowMs, "instrument.getSportIndicatorState", snapshot)?.toInt(),
                        readValue(nowMs, windowMs, "energy.getRoadSurfaceMode", snapshot)?.toInt(),
                        SurusModuCan.hamDeger(),
                    ),
                    SurusModuOkumasi.sonKomutEco
                ).katalog
                // A null catalog value gives no reading.
                toTimedValue(nowMs, katalog?.toDouble())
            }
            // 1 ve 2 aynı değere eşlenir.
            "gucModu" -> {
                // The raw energy mode is truncated to Int before it is matched.
                val mod = readValue(nowMs, windowMs, "energy.getEnergyMode", snapshot)?.toInt()
                // Modes 1 and 2 both give 1.0, mode 3 gives 3.0, and any other value gives null.
                toTimedValue(nowMs, when (mod) {
                    // Both 1 and 2 are reported as 1.0.
                    1, 2 -> 1.0
                    // Mode 3 keeps its own value.
                    3 -> 3.0
                    else -> null
                })
            }
            "rejenSeviye" -> toTimedValue(nowMs, SurusAyariKurali.rejen(
                readValue(nowMs, windowMs, "setting.getEnergyFeedback", snapshot))?.toDouble())
            "tavanAciklik", "perdeAciklik" -> toTimedValue(nowMs, readValue(nowMs, windowMs,
                "bodywork.getWindowOpenPercent(${if (key == "tavanAciklik") 5 else 6})", snapshot)
                ?.takeIf { it in 0.0..100.0 })
            "kemerSurucu" -> {
                // The belt state goes through readValue and its freshness rule.
                val durum = readValue(nowMs, windowMs, "instrument.getSafetyBeltStatus(1)", snapshot)?.toInt()
                // The measurement time is taken straight from the snapshot without any window
                // check and passed to the evaluator.
                val olcumMs = snapshot?.measureTimes?.get("instrument.getSafetyBeltStatus(1)")
                // The evaluator decides the value from the state and the measurement time.
                toTimedValue(nowMs, seatBelts.driverBelt(durum, olcumMs))
            }
            "kemerYolcu" -> {
                // The passenger belt state goes through readValue.
                val durum = readValue(nowMs, windowMs, "instrument.getSafetyBeltStatus(2)", snapshot)?.toInt()
                // A door state of 1 or above counts as open, and an unreadable door gives null.
                val kapiAcik = readValue(nowMs, windowMs, "bodywork.getDoorState(2)", snapshot)?.let { it >= 1.0 }
                // The evaluator combines the belt state and the door-open flag.
                toTimedValue(nowMs, seatBelts.passengerBelt(durum, kapiAcik))
            }
            "yolcuVar" ->
                if (!Dilink5Yukleyici.dilink5Mi) {
                    // Not produced on DiLink 5. Otherwise the raw CAN value and the
                    // passenger-status source are combined.
                    toTimedValue(nowMs, DerivedSignals.passengerPresence(
                        YolcuCan.hamDeger(),
                        readValue(nowMs, windowMs, "safetybelt.getPassengerStatus(1)", snapshot)))
                } else null
            "kabinSicaklik" -> KabinSicakligi.taze(nowMs)?.let {
                // The reading carries the cabin sensor's own measurement time rather than nowMs.
                Reading(KabinSicakligi.olcumMs(), it.toDouble())
            }
            "korNoktaSol", "korNoktaSag" -> KorNoktaCan.oku(key == "korNoktaSag", nowMs)?.let { (deger, olcumMs) ->
                Reading(olcumMs, deger.toDouble())
            }
            // 150 kWh üstü batarya okuması geçersiz sayılır.
            "kisiselMenzil" -> {
                // A remaining-energy reading above 150 kWh is passed to usableEnergy as null.
                val kwh = readValue(nowMs, windowMs, "power.getBatteryRemainPowerEV", snapshot)
                    ?.takeIf { it <= 150.0 }
                // The usable energy comes from the kWh, the battery percentage and the current
                // capacity. Its result is then passed to estimateConsumption.
                TripCalculations.usableEnergy(
                    kwh,
                    readValue(nowMs, windowMs, "statistic.getElecPercentageValue", snapshot),
                    YetenekDeposu.guncel.bataryaKwh
                )?.let { toTimedValue(nowMs, DerivedSignals.estimateConsumption(it.toDouble())) }
            }
            "gunSaati" -> toTimedValue(nowMs, DerivedSignals.fractionalHourOf(nowMs))
            "tripAKm", "tripBKm" -> toTimedValue(nowMs, tripKm(
                readValue(nowMs, windowMs,
                    "statistic.getMileageNumber(${if (key == "tripAKm") 0 else 1})", snapshot),
                snapshot?.readValue("statistic.getTotalMileageValue")))
            "kadranSayfasi" -> toTimedValue(nowMs,
                toGearIndex(readValue(nowMs, windowMs, "instrument.getOdometerDisplay", snapshot))?.toDouble())
            "sarjdanBeriKm" -> currentChargingSession(nowMs)?.let { toTimedValue(nowMs, it.km) }
            "sarjdanBeriTuketim" -> currentChargingSession(nowMs)?.rate100
                ?.let { toTimedValue(nowMs, it.toDouble()) }
            "sarjdanBeriEnerji" -> currentChargingSession(nowMs)?.let { toTimedValue(nowMs, tripEnergy(it)) }
            "gpsYon" -> GpsTracker.instance?.altitudeDeltaForAutomation(nowMs)
                ?.let { toTimedValue(nowMs, it.toDouble()) }
            else -> when {
                // Temperatures outside −40..150 are dropped.
                key in lastikSicPositions -> {
                    // The source key uses the position's wheelIndex, the same key signalSpecs
                    // lists for this field.
                    val deger = readValue(nowMs, windowMs,
                        "instrument.getWheelTemperature(${lastikSicPositions.getValue(key).wheelIndex})",
                        snapshot)
                    // An unreadable or out-of-range temperature gives no reading.
                    toTimedValue(nowMs, deger?.takeIf { it in -40.0..150.0 })
                }
                // A single tyre's pressure gets the same divide-by-100 scaling as the min/max
                // branch.
                key in lastikPositions -> {
                    // The source key uses the position's code, matching the signalSpecs entry.
                    val deger = readValue(nowMs, windowMs,
                        "tyre.getTyrePressureValue(${lastikPositions.getValue(key).code})", snapshot)
                    // For example, a raw value of 230 becomes 2.3.
                    toTimedValue(nowMs, deger?.let { it / 100.0 })
                }
                // Window openness outside 0..100 is dropped.
                key in windowPositions -> {
                    // The index comes from windowPositions.
                    val deger = readValue(nowMs, windowMs,
                        "bodywork.getWindowOpenPercent(${windowPositions.getValue(key)})", snapshot)
                    // An unreadable or out-of-range openness gives no reading.
                    toTimedValue(nowMs, deger?.takeIf { it in 0.0..100.0 })
                }
                // Any door state of 1 or above counts as open.
                key in doorPositions -> {
                    // The index comes from doorPositions, covering the four doors, the bonnet and
                    // the boot.
                    val deger = readValue(nowMs, windowMs,
                        "bodywork.getDoorState(${doorPositions.getValue(key)})", snapshot)
                    // Values below 1 become 0.0.
                    toTimedValue(nowMs, deger?.let { if (it >= 1.0) 1.0 else 0.0 })
                }
                else -> null
            }
        }
    }

    /** Anlık görüntüde taze değer yoksa son araç okumasına düşer. */
    fun readValue(nowMs: Long, windowMs: Long, key: String, snapshot: CarSnapshot?): Double? =
        snapshot?.let { readFresh(windowMs, nowMs, key, it) } ?: CarReadings.latest(nowMs, key)

    /** Sonlu değerleri zamanlı okumaya çevirir; `null`, sonsuz ya da NaN ise `null`. */
    fun toTimedValue(nowMs: Long, value: Double?): Reading? =
        value?.takeIf { it.isFinite() }?.let { Reading(nowMs, it) }

    /** Ölçüm anı pencere içindeyse (2 sn ileri kaymaya izin verilir) anlık görüntüdeki sonlu değeri döndürür. */
    fun readFresh(windowMs: Long, nowMs: Long, key: String, snapshot: CarSnapshot): Double? {
        // A key with no measurement time is treated as not fresh.
        val measured = snapshot.measureTimes[key] ?: return null
        // The age may be up to 2,000 ms negative, to allow clock skew. For example, with a 30,000
        // ms window, a value stamped at nowMs + 1,500 passes and one stamped at nowMs − 31,000
        // fails.
        if (nowMs - measured !in -2_000L..windowMs) return null
        // Only finite values are returned.
        return snapshot.readValue(key)?.takeUnless { it.isNaN() || it.isInfinite() }
    }

    /**
     * Son şarjdan bu yana özeti hesaplar; yolculuk, şarj ve park günlükleri ile ayarlar değişmediyse
     * önbellekteki sonucu döndürür.
     */
    private fun currentChargingSession(nowMs: Long): EnergyScope? {
        // The four inputs are read once per call, so the cache check and any recomputation use the
        // same values.
        val trips = TripRepository.tripsLiveData.value
        val headers = ChargeStore.flow.value
        val body = ParkStore.parks.value
        val tags = ParkingKeys.state.value.toSnapshot()
        // The cache is read into a local variable once, so a concurrent write to the volatile
        // field cannot change it mid-check.
        val önbellek = snapshotCache
        // The logs are compared by reference, so a new list instance with equal contents still
        // forces a recompute. The tags are compared with ==.
        if (önbellek != null && önbellek.payload === trips && önbellek.headers === headers &&
            önbellek.body === body && önbellek.tags == tags
        ) {
            // A cached null session is returned as well, so a result of no charge is also reused.
            return önbellek.result as EnergyScope?
        }
        // Yolculuk günlüğü değişmediyse hibrit payı yeniden hesaplanmaz.
        val share = if (önbellek != null && önbellek.payload === trips) {
            // The hybrid share depends only on the trips, so it is reused whenever the trip list
            // reference is unchanged.
            önbellek.scaleFactor as Double?
        } else {
            // This recomputes the hybrid share from the trip list.
            TripCalculations.hybridShare(trips)
        }
        // Without a latest charge time there is no summary, and that null is still cached.
        val son = TripCalculations.latestChargeTime(headers, trips)
        // The summary starts from the latest charge time and covers the trips, parks and tags up
        // to nowMs.
        val session = if (son != null) {
            // The hybrid share computed above is passed as the last argument.
            TripCalculations.summarizeTrips(son.toLong(), trips, body, tags, nowMs, null, share)
        } else null
        // The cache is replaced as a whole, storing the inputs, the share and the result together.
        snapshotCache = RequestHolder(trips, headers, body, tags, share, session)
        // The result may be null.
        return session
    }

    /** Gerçek enerji varsa ya da park enerjisi doluysa toplamı döndürür; tahmini veya eksikse `null`. */
    private fun tripEnergy(scope: EnergyScope): Double? =
        scope.takeIf { (it.energyKm > 0.0 || it.parkKwh > 0.0) && !it.estimated && !it.missingEnergy }
            ?.totalKwh

    /** Ham yolculuk sayacını km'ye çevirir; toplam kilometreyi aşan ya da aralık dışı değerler `null`. */
    private fun tripKm(raw: Double?, totalKm: Double?): Double? {
        // Null, non-finite, negative or out-of-range counter values are rejected.
        if (raw == null || !raw.isFinite() || raw < 0.0 || raw >= 1_048_575.0) return null
        // The raw counter is in tenths of a kilometre, so 12,345 becomes 1,234.5 km.
        val km = raw / 10.0
        // Up to 1 km above the total is allowed. With a total of 1,000 km, 1,234.5 gives null, and
        // an unknown total skips the check.
        return km.takeIf { totalKm == null || it <= totalKm + 1.0 }
    }
}
