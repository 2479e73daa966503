package app.trip

import app.torvetro.arac.byd.AracModelleri
import app.torvetro.arac.byd.OlcumDurumu
import app.torvetro.arac.byd.OlcumSonucu
import app.input.localize
import kotlin.math.abs

/**
 * measureTimes defaults every key to the snapshot time timestampMs, so without explicit per-key times each
 * value counts as measured when the snapshot was taken.
 */
data class CarSnapshot(
    val timestampMs: Long,
    val results: Map<String, OlcumSonucu>,
    val measureTimes: Map<String, Long> = results.keys.associateWith { timestampMs }
) {
    val timeMs: Long get() = timestampMs

    /** Kimlik başına ölçüm zamanı ([measureTimes]). */
    val updatedAt: Map<String, Long> get() = measureTimes

    /** Kimlik başına ölçüm zamanı, güncelleyicinin adıyla. */
    val zamanlar: Map<String, Long> get() = measureTimes

    /** [readValue] under the updater's name. */
    fun sayi(kimlik: String): Double? = readValue(kimlik)
    fun numericOrNull(kimlik: String): Double? = readValue(kimlik)

    /** The gear position ([gearboxAutoMode]) under the updater's name. */
    fun vites(): ChargeReading? = gearboxAutoMode()

    // ── Read a single value ─────────────────────────────────────────────────

    /**
     * Wert für [kimlik], nur wenn die Messung läuft oder roh vorliegt.
     */
    fun readValue(kimlik: String): Double? {
        val result = results[kimlik] ?: return null
        return when (result.durum) {
            OlcumDurumu.CALISIYOR, OlcumDurumu.HAM -> result.deger
            else -> null
        }
    }

    /** Rohliste für [key], nur bei Status HAM. */
    fun readRawList(key: String): List<Number>? {
        val result = results[key] ?: return null
        return if (result.durum == OlcumDurumu.HAM) result.ham as? List<Number> else null
    }

    fun findResult(kimlik: String): OlcumSonucu? = results[kimlik]

    /** The recorder's names: a reading's result ([findResult]) and the speed reading's result. */
    fun measurement(kimlik: String): OlcumSonucu? = findResult(kimlik)
    fun velocity(): OlcumSonucu? = findResult("speed.getCurrentSpeed")

    /** The sources the readings came from (each result's kaynak); a change of source is a change of snapshot. */
    fun sourceId(): Set<String?> = results.values.mapTo(HashSet()) { it.kaynak }

    /**
     * True wenn für [kimlik] ein gültiger Wert existiert und sein Gruppenfenster
     * (vgl. [DataCollector.isWithinGroupWindow]) um [nowMs] noch offenbleibt.
     */
    fun isSettled(nowMs: Long, kimlik: String): Boolean {
        readValue(kimlik) ?: return false
        val olcumMs = measureTimes[kimlik] ?: return false
        // isMoving() is passed in, so whether a value counts as settled can depend on current gear
        // and speed.
        return DataCollector.isWithinGroupWindow(kimlik, olcumMs, nowMs, timestampMs, isMoving())
    }

    // ── Derived values ──────────────────────────────────────────────────────

    /**
     * Bestimmt, ob das Auto sich bewegt: über den Gangmodus oder eine
     * Geschwindigkeit über 0,5.
     */
    fun isMoving(): Boolean {
        val gearboxApi = gearboxAutoMode()
        // Only a mapped gearbox mode of 1 to 4 counts as moving; otherwise a missing speed is
        // treated as 0, so the car is stationary.
        if (gearboxApi != null && EnumOrdinalMap.gearboxModeMap[gearboxApi.ordinal] in 1..4) return true
        return (speed() ?: 0.0) > 0.5
    }

    // ── Reifendruck ─────────────────────────────────────────────────────────

    fun tyrePressure(lastik: TyrePosition): Double? {
        // The raw reading is in hundredths, e.g. 250 becomes 2.5.
        return readValue("tyre.getTyrePressureValue(${lastik.code})")?.div(100.0)
    }

    // ── Außentemperatur ─────────────────────────────────────────────────────

    fun outsideTemp(): Double? {
        // An out-of-range instrument reading suppresses the air-conditioning sensor too, even
        // though that sensor is read first.
        if (isOutsideTempInvalid()) return null
        readValue("ac.getTemprature(4)")?.let {
            if (it in -40.0..60.0) return it
        }
        return readValue("instrument.getOutCarTemperature")?.let {
            if (it in -40.0..60.0) it else null
        }
    }

    fun isOutsideTempInvalid(): Boolean =
        findResult("instrument.getOutCarTemperature")?.durum == OlcumDurumu.ARALIK_DISI

    // ── Reichweite ──────────────────────────────────────────────────────────

    fun electricRange(): Double? {
        val raw = readValue("statistic.getElecDrivingRangeValue")
        return AracModelleri.elektrikMenzili(raw)
    }

    // ── Kraftstoff ────────────────────────────────────────────────────────

    fun fuelRange(): Double? {
        val raw = readValue("statistic.getFuelDrivingRangeValue")
        return AracModelleri.yakitMenzili(raw)
    }

    // ── Ladeleistung ────────────────────────────────────────────────────────

    fun chargingPower(): Double? {
        // With the adapter source, power is reported only for charger states 1 and 2.
        if (isFromCharger() && chargerState() !in listOf(1, 2)) return null

        // 1. Engine power, counted only when it reads at or below -0.2.
        (readValue("engine.getEnginePower")?.takeIf { it <= -0.2 })?.let { bmsPower ->
            var result = -bmsPower

            // 2. The instrument's charge power (absolute, finite) replaces the
            //    engine value when both agree within 1.0.
            val instrument = readValue("instrument.getChargePower")?.let { abs(it) }?.takeIf { it.isFinite() }

            // Engine power is negative while charging, e.g. -11.3 gives 11.3; an instrument value
            // of 11.0 is within 1.0 and is used instead.
            if (instrument != null && abs(instrument - result) < 1.0) result = instrument

            return result
        }

        // Fallback: charging.getChargingPower, rejecting values below 0.2.
        return readValue("charging.getChargingPower")?.takeIf { it >= 0.2 }
    }

    // ── Verbleibende Ladezeit ────────────────────────────────────────────────

    fun remainingChargeMinutes(): Int? {
        if (isFromCharger()) {
            if (chargerState() !in listOf(1, 2)) return null
            val h = readValue("dl5.charging.getFullChgRemanTimH") ?: return null
            val m = readValue("dl5.charging.getFullChgRemanTimM") ?: return null
            // Fractions are truncated, e.g. 1 h and 30.7 min gives 90 minutes; the result must be
            // between 0 and 10080.
            val minutes = (h * 60 + m).toInt()
            return minutes.takeIf { it in 0..10080 }
        }
        // Otherwise charging.getChargingRestTime. Format:
        // [hour, minute] → total minutes
        // or [minutes] → minutes
        // or nothing valid → null.
        val raw = readRawList("charging.getChargingRestTime") ?: return null
        // Leading zeros are dropped before indexing, so [0, 45] becomes [45] and reads as 45 minutes.
        val values = raw.map { it.toDouble().toInt() }.filter { it in 0..10000 }.dropWhile { it == 0 }
        if (values.isEmpty()) return null

        // [1, 30] gives 90; a second entry above 59 is ignored and the first entry is taken as
        // minutes.
        val total =
            if (values.size >= 2 && values[1] in 0..59) (values[0] * 60 + values[1])
            else values[0]

        return total.takeIf { it in 1..6000 }
    }

    // ── Batterieschutz-SOC ───────────────────────────────────────────────────

    fun chargeStopCapacity(): Double? =
        readValue("charging.getChargeStopCapacityState")?.takeIf { it in 1.0..100.0 }

    // ── Ladepistoleninfo ────────────────────────────────────────────────────

    fun gunState(): Int? = if (isFromCharger()) chargerState()?.let { if (it == 1) 2 else if (it == 2) 3 else null } else readValue("charging.getChargingGunState")?.toInt()

    // ── Kalibrierter Kilometerstand ─────────────────────────────────────────

    fun calibratedMileage(): Double? {
        // statistic.getMileageNumber(2) is taken in tenths and only accepted
        // when it matches the total mileage within 1.5.
        val statMileage = readValue("statistic.getMileageNumber(2)")
        val totalMileage = readValue("statistic.getTotalMileageValue")
        if (statMileage == null || totalMileage == null) return null
        if (statMileage.isNaN() || statMileage.isInfinite()) return null
        if (totalMileage.isNaN() || totalMileage.isInfinite()) return null
        if (statMileage <= 0.0 || totalMileage < 0.0) return null
        // A reading of 123456 gives 12345.6, which is kept only if the total mileage lies within
        // 1.5 of it.
        val candidate = statMileage / 10.0
        return candidate.takeIf { abs(it - totalMileage) <= 1.5 }
    }

    // ── Fahrdaten ───────────────────────────────────────────────────────────

    fun gearboxAutoMode(): ChargeReading? = ChargeReading.kodla(readValue("gearbox.getGearboxAutoModeType")?.toInt())

    fun gearboxState(): ChargeReading? = gearboxAutoMode()

    fun totalFuelConsumption(): Double? {
        return readValue("statistic.getTotalFuelConValue")
    }

    fun totalRange(): Double? {
        val electricRange = electricRange()
        val fuelRange = fuelRange()

        return when {
            // If fuel range is present but electric range is not, the result is null and not the
            // fuel range alone.
            fuelRange != null -> electricRange?.plus(fuelRange)
            else -> electricRange
        }
    }

    fun speed(): Double? = readValue("speed.getCurrentSpeed")

    // ── PM 2,5 ────────────────────────────────────────────────────────────────

    fun pm25(): Pair<Double?, Double?>? {
        // At least two entries are required; front and rear are each nulled independently when
        // outside 0 to 999.
        val raw = (readRawList("pm2p5.getPM2p5Value") as List<Number?>?)?.takeIf { it.size >= 2 } ?: return null
        val dataWindow = 0.0..999.0
        val dataInForwardCar = raw[0]?.toDouble()?.takeIf { it in dataWindow }
        val dataInRearCar = raw[1]?.toDouble()?.takeIf { it in dataWindow }

        return dataInForwardCar to dataInRearCar

    }

    // ── Türen ───────────────────────────────────────────────────────────────

    fun isDoorOpen(door: Int): Boolean? {
        // Door numbers start at 1, as openDoors passes i + 1; any value of 1 or more counts as
        // open.
        return readValue("bodywork.getDoorState($door)")?.let { it >= 1.0 }
    }

    // ── Energie-Modus ────────────────────────────────────────────────────────

    fun energyMode(): EnergyMode? {
        val code = readValue("energy.getEnergyMode")?.toInt()
        return EnergyMode.entries.firstOrNull { it.code == code }
    }

    // ── Lenkradwinkel ────────────────────────────────────────────────────────

    fun steeringAngle(): Double? {
        val it = readValue("bodywork.getSteeringWheelValue(1)")
        return it?.takeIf { it in -720.0..720.0 }
    }

    // ── Bremspedal ──────────────────────────────────────────────────────────

    fun brakePedalState(): Int? = readValue("gearbox.getBrakePedalState")?.toInt()

    // ── Batterie ─────────────────────────────────────────────────────────

    fun batteryPercent(): Double? {
        val soc = readValue("statistic.getElecPercentageValue") ?: return null
        // When the remaining power reading is missing or outside 0 to 100, the percentage reading
        // is returned; without that percentage the result is always null.
        return readValue("statistic.getRemainingBatteryPower")?.takeIf { it in 0.0..100.0 } ?: soc
    }

    fun hevMileage():Double?{
        return readValue("statistic.getHEVMileageValue")
    }

    fun batteryPowerEv(): Double? {
        return readValue("power.getBatteryRemainPowerEV")?.takeIf { it > 0.0 && it <= 150.0 }
    }

    fun batteryCapacity(): Double? {
        val kw = batteryPowerEv() ?: return null
        val soc = readValue("statistic.getElecPercentageValue") ?: return null
        // Below 10 % the division magnifies small errors; e.g. 30 at 50 % gives 60 before the
        // model check.
        if (soc < 10.0) return null
        return AracModelleri.kapasiteGecerli(kw / (soc / 100.0))
    }

    /** Durchschnittstemperatur, nur wenn auch die Höchsttemperatur vorliegt. */
    fun averageBatteryTemp(): Double? {
        val avg = readValue("STATISTIC_AVERAGE_BATTERY_TEMP") ?: return null
        // The highest temperature is read only as a presence check; its value is discarded.
        readValue("STATISTIC_HIGHEST_BATTERY_TEMP") ?: return null
        return avg
    }

    fun highestBatteryTemp(): Double? =
        readValue("STATISTIC_HIGHEST_BATTERY_TEMP") ?: readValue("STATISTIC_AVERAGE_BATTERY_TEMP")

    // ── Ladeleistungs-Gating ────────────────────────────────────────────────

    /**
     * True when ready to charge and the charging power is above 0.2.
     */
    // The same readings in property form, as LocationReporter reads them.
    val chargingPower: Double? get() = chargingPower()
    val gearboxAutoMode: ChargeReading? get() = gearboxAutoMode()
    @get:JvmName("chargingPowerActive")
    val isChargingPowerActive: Boolean get() = isChargingPowerActive()

    fun isChargingPowerActive(): Boolean {
        if (isReadyToCharge()) {
            // Exactly 0.2 is not active, although the fallback in chargingPower accepts it.
            if ((chargingPower() ?: 0.0) > 0.2) return true
        }
        return false
    }

    // ── Ladestatus ──────────────────────────────────────────────────────────

    fun chargingState(): Int? {
        return if (isFromCharger()) {
            if (chargerState() in listOf(1, 2)) 1 else null
        } else readValue("charging.getChargingState")?.toInt()
    }

    /**
     * Ladestecker gesteckt (Pistolenstatus 2 bis 4).
     */
    fun isChargerConnected(): Boolean {
        val range = 2..4
        val gunState = gunState()
        return gunState != null && range.contains(gunState)
    }

    fun isReadyToCharge(): Boolean {
        if (isMoving()) return false

        // Gun state 5 excludes readiness even when a charging power is present.
        if (gunState() == 5) return false

        // Cable plugged in, charging reported, or a charging power present.
        return isChargerConnected() || chargingState() == 1 || chargingPower() != null
    }

    fun chargerState(): Int? = readValue("charging.getChargerState")?.toInt()

    // This source decides whether the charger-state path is used for power, remaining time, gun
    // state and charging state.
    fun isFromCharger(): Boolean = results["charging.getChargerState"]?.kaynak == "dilink5.caradapter.charging"

    // ── Öffentliche Hilfsfunktionen ──────────────────────────────────────────

    val openDoors: ArrayList<String>
        get() {
            val result = ArrayList<String>()
            (1..6).map { localize("kapi.$it") }.forEachIndexed { i, name -> if (isDoorOpen(i + 1) == true) result.add(name) }
            return result
        }

    /** [openDoors] as the body card calls it. */
    fun openDoors(): List<String> = openDoors

    fun valueOf(kimlik: String): Double? = readValue(kimlik)
    fun numberValue(kimlik: String): Double? = readValue(kimlik)
    fun readDouble(kimlik: String): Double? = readValue(kimlik)
    fun number(kimlik: String): Double? = readValue(kimlik)
    fun value(kimlik: String): Double? = readValue(kimlik)
    fun reading(kimlik: String): Double? = readValue(kimlik)
    fun reading(): ChargeReading? = gearboxAutoMode()
    fun read(kimlik: String): Double? = readValue(kimlik)
    fun readNamedValue(kimlik: String): Double? = readValue(kimlik)
    fun gear(): ChargeReading? = gearboxAutoMode()
    fun isDriving(): Boolean = isMoving()
    /** Şarj durumunda: kablo takılı, şarj bildirilmiş ya da şarj gücü var ([isReadyToCharge]). */
    fun isCharging(): Boolean = isReadyToCharge()
    val timestamp: Long get() = timestampMs
    val updateTimes: Map<String, Long> get() = measureTimes
    /** Hassas doluluk yüzdesi (statistic.getRemainingBatteryPower). */
    fun remainingBatteryPower(): Double? = readValue("statistic.getRemainingBatteryPower")
    /** Bataryada kalan enerji (kWh), [batteryPowerEv]. */
    fun remainingEnergy(): Double? = batteryPowerEv()

    /** Güç seviyesi 1..4 okunduysa araç açıktır. */
    fun isActive(): Boolean = readValue("bodywork.getPowerLevel")?.toInt() in 1..4
    fun odometer(): Double? = readValue("statistic.getTotalMileageValue")
    /** The battery temperature shown: the highest cell temperature ([highestBatteryTemp]). */
    fun batteryTemperature(): Double? = highestBatteryTemp()

    /**
     * [haric] dışındaki kimliklerde iki anlığın sonuçları (durum ve değer) aynı mı; ölçüm
     * zamanları karşılaştırılmaz.
     */
    fun sameResults(diger: CarSnapshot, haric: Set<String>): Boolean {
        val anahtarlar = results.keys - haric
        if (anahtarlar != diger.results.keys - haric) return false
        return anahtarlar.all { k ->
            val a = results.getValue(k)
            val b = diger.results.getValue(k)
            a.durum == b.durum && a.deger == b.deger
        }
    }
}
