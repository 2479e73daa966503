/*
 * Invoking the instance suspends on the wrapped Deferred and returns its value.
 */
package app.torvetro.arac.gosterge

import kotlinx.coroutines.Deferred

internal class RetrySourceSuspend(private val source: Deferred<*>) {
    suspend operator fun invoke() = source.await()
}
