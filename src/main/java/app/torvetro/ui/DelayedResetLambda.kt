/*
 * Suspend block meant to run as a one-shot effect that clears a Compose boolean state some time
 * after it starts.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Bayrak açıksa 4 saniye sonra kapatır. */
class DelayedResetLambda(private val cardPosStatus: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is read once at start, so if it is already false nothing is scheduled; if the
        // coroutine is cancelled during the delay, the flag stays true.
        if (cardPosStatus.value) {
            delay(4000L)
            cardPosStatus.value = false
        }
    }
}
