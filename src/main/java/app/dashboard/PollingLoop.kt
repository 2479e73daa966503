/*
 * Sends a tick about once a second while the scope is active; trySend drops any tick the channel
 * cannot take.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PollingLoop(private val callback: SendChannel<Unit>) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            callback.trySend(Unit)
            delay(1000L)
        }
    }
}
