package app.actions

import app.torvetro.arac.byd.AracYetenekProfili
import app.torvetro.arac.gosterge.ConnectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow of one field of [source]'s values, chosen by [kind] (the shrunk `map` flow the recording
 * jobs build): 3 whether the gauge helper is connected ([ConnectionState.connected]), 5 the car's
 * platform ([AracYetenekProfili.platform]). Kinds 4 and 7 (the speed poll flags and the camera
 * status map) are not written yet and fail when collected.
 */
class IndexedCollector(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value ->
            collector.emit(
                when (kind) {
                    3 -> (value as ConnectionState).connected
                    5 -> (value as AracYetenekProfili).platform
                    else -> throw IllegalArgumentException("IndexedCollector kind $kind")
                },
            )
        }
    }
}
