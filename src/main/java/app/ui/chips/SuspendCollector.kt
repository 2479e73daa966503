package app.ui.chips

import app.screen.StateCollector
import kotlinx.coroutines.CoroutineScope

/**
 * [owner]'ın olay akışını, kapsamla birlikte bir [StateCollector] üzerinden toplar.
 */
class SuspendCollector(val owner: ExitData) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes or the caller is cancelled.
        owner.events.flow.collect(StateCollector(owner, 2, scope))
    }
}
