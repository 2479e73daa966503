package app.torvetro.ui

import app.sync.Synchronizer
import kotlinx.coroutines.delay

/** Eşitlemeyi dakikada bir, varsayılan ayarlarla yeniden çalıştırır. */
internal class PeriodicRefresher {
    internal suspend fun run() {
        while (true) {
            Synchronizer.yieldAndSync()
            // The sync finishes before each one-minute wait. The loop ends only when the coroutine
            // is cancelled.
            delay(60_000L)
        }
    }
}
