package app.sync

import android.net.Network
import kotlinx.coroutines.CompletableDeferred

/** Suspends until a network has been delivered to the deferred. */
class WaitForCompletion(
    private val deferred: CompletableDeferred<Network>,
) {
    /**
     * Suspends until the deferred completes; rethrows if it fails or is cancelled.
     */
    suspend fun await() = deferred.await()

}
