package app.ui.chips

// Case 2 of the interaction collectors moved with the other library copies (see InteractionCollector).
import app.screen.InteractionCollector as StateCollector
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
