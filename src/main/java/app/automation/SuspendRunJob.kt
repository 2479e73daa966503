package app.automation

import kotlinx.coroutines.Deferred

/** Verilen ertelenmiş sonucu bekleyip döner. */
internal class SuspendRunJob<T>(private val deferred: Deferred<T>) {
    /**
     * Suspends until the deferred completes and rethrows its failure.
     */
    suspend fun run(): T = deferred.await()
}
