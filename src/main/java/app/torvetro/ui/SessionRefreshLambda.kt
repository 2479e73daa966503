/*
 * Suspend block that stops the given Animatable's running animation, ignoring the supplied scope.
 */
package app.torvetro.ui

import kotlinx.coroutines.CoroutineScope

class SessionRefreshLambda(private val repository: androidx.compose.animation.core.Animatable<*, *>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.stop()
    }
}
