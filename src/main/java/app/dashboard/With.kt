package app.dashboard

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge

/**
 * The state pusher's change watch: signals [ticker] each time one of [flows] emits (a state flow also on
 * its current value when collection starts), so the pusher builds a fresh snapshot. The conflated ticker
 * folds a burst of changes into one pass. Runs until the calling coroutine is cancelled.
 */
suspend fun With(flows: List<Flow<Any?>>, ticker: Channel<Unit>) {
    merge(*flows.toTypedArray()).collect { ticker.trySend(Unit) }
}
