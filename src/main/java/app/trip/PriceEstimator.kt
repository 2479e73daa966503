/*
 * Turns a time-ordered stream of TripSample readings into finished Trip records, keeping at most
 * one open StopState between calls to process. Each sample is merged into that state: distance
 * from speed, energy and regen from power, acceleration band bests, hard accel and brake counts,
 * and stop timing. A trip closes when samples are more than 2 min apart or when a stop lasts long
 * enough for the current gear and mode, and buildResult then makes the Trip. openState and resume
 * let the open state be saved and restored, and currentResult builds a provisional Trip while the
 * car is stopped.
 */
package app.trip

import app.motion.computeTrend
import kotlin.math.max
import kotlin.math.pow

/**
 * This check runs before the sample is merged, so the open trip ends at its stop start, or else at
 * its last sample time.
 */
private const val MaxPriceGapMs = 120_000L // a longer gap between samples closes the open trip

/**
 * Also gates hasSegment; a zero or negative gap integrates nothing either, since both checks use
 * the range 1..MaxSampleGapMs.
 */
private const val MaxSampleGapMs = 10_000L // samples further apart are not integrated
private const val StoppedMs10s = 10_000L
private const val StoppedMs5min = 300_000L
/**
 * Speed in km/h above which the car counts as driving; it also gates the smoother's third
 * argument.
 */
private const val SpeedPriceMinSpeedKm = 0.5
/**
 * buildResult returns null for shorter trips, so they are dropped without being reported.
 */
private const val MinTripKm = 0.1

/**
 * Rounds to 3 decimals, so 1.23456 becomes 1.235; null passes through.
 */
private fun Double?.round3(): Double? = this?.let {
    val factor = 10.0.pow(3)
    Math.round(factor * it) / factor
}

/** Merges newly measured acceleration times into the state. */
private fun StopState.withBands(bands: Map<String, Double>): StopState = copy(
    zeroToHundredSec = listOfNotNull(zeroToHundredSec, bands["0\u2013100"]).minOrNull(),
    fortyToEightySec = listOfNotNull(fortyToEightySec, bands["40\u201380"]).minOrNull(),
)

/** State machine turning samples into [Trip]s. */
class PriceEstimator {

    // Null while no trip is open; each sample replaces it with a copied, updated value.
    private var state: StopState? = null
    private val smoother = SpeedWindow()
    // Recomputed from every sample's gear; currentResult only builds a trip while it is true.
    var stopped = false; private set
    var mode = TrackingMode.P
    var config = LearnedFactors()
    // Last sample count per band label; it persists across trips, and the first count seen for a
    // label is only stored, never reported.
    private val lastCounts = mutableMapOf<String, Int>()
    // The latest value returned by the smoother; when positive, it is a candidate for the trip's
    // maxPowerKw.
    var smoothedPrice: Double? = null; private set

    // Returns at most one completed trip per call, either from a gap close or from a finished
    // stop, never both.
    fun process(sample: TripSample): Trip? {
        val gear = sample.gear
        stopped = gear == ChargeReading.P
        var completed: Trip? = null
        state?.let { s ->
            if (sample.timeMs - s.lastSampleMs > MaxPriceGapMs) {
                // buildResult may return null for a too-short trip; the sample then goes on and
                // may start a new trip.
                completed = buildResult(s, s.stopStartMs ?: s.lastSampleMs)
                state = null
            }
        }
        // A changed, positive sample count of an acceleration band reports a new measured time.
        val bands = mutableMapOf<String, Double>()
        sample.accelerations.forEach { band ->
            val key = band.rangeLabel
            // put returns the previous count, so counts 3 then 4 report lastSecond, while 4 then 0
            // does not.
            val previous = lastCounts.put(key, band.sampleCount)
            if (previous != null && band.sampleCount != previous && band.sampleCount > 0) {
                // withBands only reads the 0–100 and 40–80 labels; other bands are collected but
                // ignored.
                band.lastSecond?.let { bands[band.rangeLabel] = it.toDouble() }
            }
        }
        val speed = sample.speed
        val speedNow = speed ?: 0.0
        val driving = speedNow > SpeedPriceMinSpeedKm
        val firstSample = state == null
        // The smoother's samples are emptied whenever no trip is open.
        if (firstSample) smoother.samples.clear()
        val powerValueKw = if (sample.powerIsMeasured) sample.powerKw else null
        smoothedPrice = smoother.addSample(
            sample.timeMs,
            powerValueKw,
            gear in setOf(ChargeReading.D, ChargeReading.R) && speedNow > SpeedPriceMinSpeedKm,
        )
        val s = state
        if (s == null) {
            // A trip starts once a gear other than P is engaged or the car moves.
            if ((gear != null && gear != ChargeReading.P) || driving) {
                // Counters start at zero, and the start and last values both come from this
                // sample; bands are merged so a time measured on the starting sample still counts.
                state = StopState(
                    startMs = sample.timeMs, lastSampleMs = sample.timeMs,
                    lastSpeed = speed, startKm = sample.totalKm,
                    lastKm = sample.totalKm, startFill = sample.occupancy,
                    lastFill = sample.occupancy, speedKm = 0.0, speedRead = speed != null,
                    maxSpeed = speedNow, maxPowerKw = null,
                    zeroToHundredSec = null, fortyToEightySec = null, stopStartMs = null,
                    hardAccel = 0, hardBrake = 0, accelState = 0,
                    regenKwh = 0.0, regenMeasured = false,
                    startKwh = sample.remainingKwh, endKwh = sample.remainingKwh,
                    startCounter01 = sample.meterKm, endCounter01 = sample.meterKm,
                    counter01SpeedKm = 0.0, motorKwh = 0.0, motorMeasured = false,
                    lastPowerKw = powerValueKw,
                    startHevKm = sample.hybridKm, endHevKm = sample.hybridKm,
                    departureMs = null, closureMs = null, lastPowerReadMs = null,
                    fuel = TripCalculations.addFuel(FuelCounter(null, 0.0, null), sample.fuelLiters),
                ).withBands(bands)
            }
            return completed
        }
        val gapMs = sample.timeMs - s.lastSampleMs
        val prevSpeed = s.lastSpeed
        // Trapezoid rule: km/h times ms divided by 3.6e6 gives km, so 36 and 54 km/h over 1000 ms
        // add 45*1000/3.6e6 = 0.0125 km.
        val segmentKm = if (speed != null && prevSpeed != null && gapMs in 1..MaxSampleGapMs)
            (speed + prevSpeed) / 2 * gapMs / 3.6E06 else 0.0
        val trend = computeTrend(s.accelState, sample.gForce)
        // Uses the previous sample's power over the gap. motorKwh adds the signed value, and only
        // its negative part counts as regen, so -2.0 adds 2.0 regen.
        val segmentKwh = TripCalculations.energyKwh(gapMs, s.lastPowerKw)
        val regenSegmentKwh = max(-segmentKwh, 0.0)
        // motorMeasured becomes true only when a previous power value existed and the gap was in
        // range.
        val hasSegment = s.lastPowerKw != null && gapMs in 1..MaxSampleGapMs
        val distanceKm = segmentKm + s.speedKm
        // The end counter is only tracked when a start counter exists; the distance
        // at its last change is remembered.
        val baseFirst = s.startCounter01
        val baseLast = s.endCounter01
        val arrivalSrc = sample.meterKm
        // Without a start counter the end counter stays null; a missing reading keeps the last
        // one, and a change such as 1000.0 to 1000.1 records the current speed distance.
        val arrival = if (baseFirst != null) arrivalSrc ?: baseLast else null
        val counterAdvanced = arrival != null && arrival != baseLast
        // Start fields keep their first non-null value; last and end fields take the newest
        // non-null value.
        val merged = s.copy(
            lastSampleMs = sample.timeMs,
            lastSpeed = speed ?: s.lastSpeed,
            startKm = s.startKm ?: sample.totalKm,
            lastKm = sample.totalKm ?: s.lastKm,
            startFill = s.startFill ?: sample.occupancy,
            lastFill = sample.occupancy ?: s.lastFill,
            speedKm = distanceKm,
            speedRead = s.speedRead || speed != null,
            maxSpeed = max(s.maxSpeed, speedNow),
            maxPowerKw = listOfNotNull(s.maxPowerKw,
                smoothedPrice?.takeIf { it > 0.0 }).maxOrNull(),
            hardAccel = s.hardAccel + trend.accel,
            hardBrake = s.hardBrake + trend.brake,
            accelState = trend.state,
            regenKwh = s.regenKwh + regenSegmentKwh,
            regenMeasured = s.regenMeasured || sample.powerIsMeasured,
            startKwh = s.startKwh ?: sample.remainingKwh,
            endKwh = sample.remainingKwh ?: s.endKwh,
            endCounter01 = arrival,
            counter01SpeedKm = if (counterAdvanced) distanceKm else s.counter01SpeedKm,
            motorKwh = s.motorKwh + segmentKwh,
            motorMeasured = s.motorMeasured || hasSegment,
            lastPowerKw = powerValueKw,
            startHevKm = s.startHevKm ?: sample.hybridKm,
            endHevKm = sample.hybridKm ?: s.endHevKm,
            fuel = TripCalculations.addFuel(s.fuel, sample.fuelLiters))
                .withBands(bands)
        val stopStart = merged.stopStartMs
        // A stop needs no driving and a gear of P or null; stopAt keeps the first stop time until
        // the car moves or a non-P gear is engaged.
        val stopAt = if (driving || (gear != ChargeReading.P && gear != null)) null
            else (stopStart ?: sample.timeMs)
        // Leaving a stop of at least 10 s records the departure time.
        val departureMs = if (stopStart != null && stopAt == null &&
                sample.timeMs - stopStart >= StoppedMs10s) sample.timeMs else merged.departureMs
        val parked = stopAt != null && gear == ChargeReading.P
        val powerLevel = sample.powerLevel
        // Holds the first time the level read 0 while parked; any other or missing level, or
        // leaving park, resets it to null.
        val closureMs = if (parked && powerLevel != null && powerLevel == 0)
            merged.closureMs ?: sample.timeMs else null
        // Time of the latest non-null power level while parked; null when not parked.
        val lastPowerReadMs = if (!parked) null
            else if (powerLevel != null) sample.timeMs else merged.lastPowerReadMs
        val updated = merged.copy(
            stopStartMs = stopAt,
            departureMs = departureMs,
            closureMs = closureMs,
            lastPowerReadMs = lastPowerReadMs)
        if (stopAt != null) {
            // Closed after 5 min outside P, after 10 s in P in mode P, otherwise once the
            // power level read 0 for 10 s or no power level arrived for 5 min.
            val idle = sample.timeMs - stopAt
            // For example, a null gear closes after 300000 ms idle, and P in mode P closes after
            // 10000 ms; otherwise the 10 s counts from closureMs.
            val finalize = if (gear != ChargeReading.P) idle >= StoppedMs5min
            else if (mode == TrackingMode.P) idle >= StoppedMs10s
            else {
                // With no level read during the stop, the 5 min count starts at stopAt.
                val lastBatteryReadMs = updated.lastPowerReadMs ?: stopAt
                (updated.closureMs?.let { sample.timeMs - it >= StoppedMs10s } == true) ||
                        sample.timeMs - lastBatteryReadMs >= StoppedMs5min
            }
            if (finalize) {
                state = null
                // The end time is stopAt, so the idle time after the stop is left out of the trip.
                buildResult(updated, stopAt)?.let { completed = it }
                return completed
            }
        }
        state = updated
        return completed
    }

    /** The open trip's state, null when none is open (what the recorder keeps in yolculuk-suren.json). */
    val openState: StopState? get() = state

    /** Continues the trip [s] that the previous run left open (TripRepository.readStopState). */
    fun resume(s: StopState?) {
        // Replaces any open state without building a trip from it.
        state = s
    }

    // Read only: state is not changed, and the trip ends at the stop start.
    fun currentResult(): Trip? = state?.let { s ->
        if (stopped) s.stopStartMs?.let { buildResult(s, it) } else null
    }

    private fun buildResult(s: StopState, endMs: Long): Trip? {
        val speed = if (s.speedRead) s.speedKm else null
        // Null distance or less than 0.1 km gives no trip.
        val meters = TripCalculations.distance(s, config.speedFactor) ?: return null
        if (meters.km < MinTripKm) return null
        val rangeClamp = TripCalculations.rangeDelta(s)
        val motorKwh = if (s.motorMeasured) s.motorKwh else null
        // When hybrid is true, the source is HIBRIT whatever source the estimate reports.
        val hybrid = TripCalculations.hasLargeGap(s.startHevKm, s.endHevKm)
        val estimate = TripCalculations.energyFromSource(rangeClamp, motorKwh, config.vehicleRatio, hybrid)
        val source = if (hybrid) EnergySource.HIBRIT else estimate?.source
        val fuel = s.fuel
        // Positional arguments; end is kept at or after start, regen is rounded to 2 decimals
        // (1.2345 becomes 1.23), and fuel is reported only if a raw reading was ever taken.
        return Trip(
            s.startMs,
            max(endMs, s.startMs),
            meters.km,
            meters.source,
            s.startFill,
            s.lastFill,
            s.maxSpeed,
            s.maxPowerKw,
            s.zeroToHundredSec,
            s.fortyToEightySec,
            s.hardAccel,
            s.hardBrake,
            if (s.regenMeasured) Math.round(s.regenKwh * 100) / 100.0 else null,
            "ortanca-1sn-v1",
            estimate?.kwh.round3(),
            meters.odometerKm.round3(),
            speed.round3(),
            motorKwh.round3(),
            rangeClamp.round3(),
            source,
            (if (fuel.lastRawL != null) fuel.usedL else null).round3(),
        )
    }
}
