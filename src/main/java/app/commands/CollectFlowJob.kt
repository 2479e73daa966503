/*
 * Collects the flow obtained from a SnapshotSource over label and scope, and feeds each emission
 * into one ParkStateLoop that is shared across all emissions.
 */
package app.commands

import app.screens.SnapshotSource
import app.climate.theme.ScreenState
import kotlinx.coroutines.flow.collectLatest
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** Anlık görüntü akışını dinler; her yeni değerde park durumu döngüsünü yeniden başlatır. */
class CollectFlowJob(
    private val label: State<Any?>,
    private val scope: ScreenState,
    private val flow: ParkStateDebouncer,
    private val source: MutableState<Any?>,
) {
    suspend fun run() {
        val blurredRef = K.d_2.d0(SnapshotSource(label, 7, scope))
        val loop = ParkStateLoop(flow, source)
        // collectLatest cancels a run that is still waiting in its delay when a newer value
        // arrives.
        blurredRef.collectLatest { loop.run(it) }
    }
}
