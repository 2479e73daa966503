package app.dashboard

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay

/**
 * The state pusher's clock: signals [ticker] once a second, so a pass runs even while no watched flow
 * changes (an unchanged state then goes out as the bare timestamp "z", the preview countdown and the
 * per-minute night mode move on). Runs until the calling coroutine is cancelled.
 */
suspend fun Taksi(ticker: Channel<Unit>) {
    while (true) {
        ticker.trySend(Unit)
        delay(1000L)
    }
}
