package app.torvetro.ui

import app.torvetro.arac.byd.CevreCan
import kotlinx.coroutines.awaitCancellation

internal class RequestCounterJob {
    // Counts as an open scene request until the coroutine is cancelled.
    suspend fun run() {
        CevreCan.sahneIstekleri.incrementAndGet()
        // The finally block runs on cancellation, so every increment is matched by one decrement.
        try {
            awaitCancellation()
        } finally {
            CevreCan.sahneIstekleri.decrementAndGet()
        }
    }
}
