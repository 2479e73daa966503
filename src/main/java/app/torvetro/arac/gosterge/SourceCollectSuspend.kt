/*
 * Wraps a Deferred and suspends on it when the instance is invoked.
 */
package app.torvetro.arac.gosterge

import kotlinx.coroutines.Deferred

internal class SourceCollectSuspend(private val source: Deferred<*>) {
    suspend operator fun invoke() = source.await()
}
