/*
 * Merges the given flows, each wrapped in FlowAdapter, into one collection handled by a
 * UnitResumer on the callback channel; run suspends until every merged flow completes.
 */
package app.dashboard

import app.climate.ui.UnitResumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge

class TileCollector(private val items: List<Flow<*>>, private val callback: SendChannel<Unit>) {
    suspend fun run(scope: CoroutineScope) {
        val flows = items.map { FlowAdapter(it) }.toTypedArray()
        merge(*flows).collect(
            UnitResumer(callback, 1),
        )
    }
}
