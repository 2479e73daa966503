/*
 * Wraps a Deferred, and invoking the instance awaits and returns its result.
 */
package app.torvetro.arac.gosterge

import kotlinx.coroutines.Deferred

internal class ProcessSuspend(private val source: Deferred<*>) {
    suspend operator fun invoke() = source.await()
}
