/*
 * Wraps a Deferred so that calling the instance suspends until its result is ready.
 */
package app.torvetro.arac.gosterge

import kotlinx.coroutines.Deferred

internal class DirectCollectSuspend(private val flow: Deferred<*>) {
    suspend operator fun invoke() = flow.await()
}
