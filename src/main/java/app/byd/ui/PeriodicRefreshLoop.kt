/*
 * Calls SyncManager.sync, then waits 60 seconds, in an endless loop that ends when the coroutine
 * is cancelled.
 */
package app.byd.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import sync.SyncManager

/**
 * Periyodik 1 dk yenile döngüsü.
 */
class PeriodicRefreshLoop : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            SyncManager.sync()
            delay(60000L)
        }
    }
}
