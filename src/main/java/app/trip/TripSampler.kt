/*
 * Replays recorded speed samples as a flow of vehicle snapshots, pacing each emission to the
 * sample's offset from the start time. Each sample becomes a metric map evaluated by the vehicle
 * reader. Its speed also feeds the consumption estimator and the trip tracker, whose results are
 * emitted along with a trace of the last 20 seconds.
 */
package app.trip

import app.torvetro.arac.byd.AracOkuyucu
import app.torvetro.arac.byd.Metrikler
import app.torvetro.arac.byd.OlcumSonucu
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun sampleTrips(simSamples: List<SpeedSample>, simChargePct: Double?): Flow<VehicleSnapshot> = flow {
    // Stores the vehicle reader's evaluation of a raw value under its metric key
    fun MutableMap<String, OlcumSonucu>.putMetric(key: String, value: Number) {
        // Throws if Metrikler knows no metric under the key.
        put(key, AracOkuyucu.degerlendir(Metrikler.bul(key)!!, value))
    }

    val anchor = System.currentTimeMillis()
    val estimator = ConsumptionEstimator()
    val tripTracker = TripTracker()
    val recent = ArrayDeque<TracePoint>()
    for (s in simSamples) {
        val now = anchor + s.tMs
        val wait = now - System.currentTimeMillis()
        // When replay is behind schedule there is no wait, and samples are emitted back to back
        // until the schedule catches up.
        if (wait > 0) delay(wait)
        val map = buildMap<String, OlcumSonucu> {
            putMetric("speed.getCurrentSpeed", s.speed)
            putMetric("speed.getAccelerateDeepness", s.accel.toInt())
            putMetric("gearbox.getBrakePedalState", s.brakePedal)
            putMetric("gearbox.getGearboxAutoModeType", s.gearMode)
            if (simChargePct != null) {
                putMetric("statistic.getElecPercentageValue", simChargePct.toInt())
            }
        }
        val snapshot = CarSnapshot(now, map)
        val est = estimator.ingest(now, s.speed)
        recent.addLast(
            TracePoint(now, s.speed.toDouble(), s.accel, s.brakePedal, est?.kw)
        )
        // Keeps only points at most 20000 ms older than the current sample.
        while (recent.isNotEmpty() && now - recent.first().t > 20000) recent.removeFirst()
        val trip = tripTracker.observe(now, s.speed.toDouble())
        // toList copies the deque, so later trimming does not alter an emitted trace.
        emit(VehicleSnapshot(snapshot, TripState(est, recent.toList(), trip)))
    }
}
