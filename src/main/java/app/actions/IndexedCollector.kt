package app.actions

import app.torvetro.arac.byd.AracYetenekProfili
import app.torvetro.arac.gosterge.ConnectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow of one field of [source]'s values, chosen by [kind] (the shrunk `map` flow the recording
 * jobs build): 3 whether the gauge helper is connected ([ConnectionState.connected]), 5 the car's
 * platform ([AracYetenekProfili.platform]), 4 the speed poll flags ([speedPollFlags]), 7 the window
 * positions of a car snapshot ([windowReadings], read by CamStatusMapper).
 */
class IndexedCollector(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value ->
            collector.emit(
                when (kind) {
                    3 -> (value as ConnectionState).connected
                    4 -> speedPollFlags(value as app.trip.CarSnapshot?)
                    5 -> (value as AracYetenekProfili).platform
                    7 -> windowReadings(value as app.trip.CarSnapshot?)
                    else -> throw IllegalArgumentException("IndexedCollector kind $kind")
                },
            )
        }
    }
}

/**
 * The speed poll's flags for one snapshot: [0] a speed reading is present, [1] the car is moving
 * (speed above 0), [2] the speed was measured with this snapshot (clear = carried over from an
 * earlier poll).
 */
internal fun speedPollFlags(s: app.trip.CarSnapshot?): BooleanArray {
    val speed = s?.speed()
    return booleanArrayOf(
        speed != null,
        (speed ?: 0.0) > 0.0,
        s != null && s.measureTimes["speed.getCurrentSpeed"] == s.timestampMs,
    )
}

/**
 * Each window's open percent in one snapshot with the time it was read (percent, ms), for the
 * windows the snapshot holds a reading of; no snapshot gives an empty map.
 */
internal fun windowReadings(s: app.trip.CarSnapshot?): Map<app.torvetro.arac.byd.CamKontrolu.Cam, Pair<Int?, Long?>> {
    if (s == null) return emptyMap()
    val out = LinkedHashMap<app.torvetro.arac.byd.CamKontrolu.Cam, Pair<Int?, Long?>>()
    for (cam in app.torvetro.arac.byd.CamKontrolu.Cam.entries) {
        val percent = s.readValue(cam.yuzdeKimligi) ?: continue
        out[cam] = Pair(percent.toInt(), s.measureTimes[cam.yuzdeKimligi])
    }
    return out
}
