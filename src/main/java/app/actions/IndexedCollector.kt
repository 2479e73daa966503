package app.actions

import app.torvetro.arac.byd.AracYetenekProfili
import app.torvetro.arac.gosterge.ConnectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow of one field of [source]'s values, chosen by [kind] (the shrunk `map` flow the recording
 * jobs build): 3 whether the gauge helper is connected ([ConnectionState.connected]), 5 the car's
 * platform ([AracYetenekProfili.platform]), 4 the speed poll flags ([speedPollFlags]). Kind 7 (the
 * camera status map) is not written yet and fails when collected.
 */
class IndexedCollector(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value ->
            collector.emit(
                when (kind) {
                    3 -> (value as ConnectionState).connected
                    4 -> speedPollFlags(value as app.trip.CarSnapshot?)
                    5 -> (value as AracYetenekProfili).platform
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
