/*
 * Suspends until the given session Job completes, ignoring the passed scope.
 */
package app.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class SessionWaitFlow(
    private val session: Job,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = session.join()
}
