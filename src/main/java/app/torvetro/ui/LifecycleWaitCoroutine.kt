/*
 * Suspends until the lifecycle is at least STARTED, runs an empty block, then returns.
 */
package app.torvetro.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStarted
import kotlinx.coroutines.CoroutineScope

internal class LifecycleWaitCoroutine(
    private val lifecycle: Lifecycle
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        lifecycle.whenStarted {
        }
    }
}
