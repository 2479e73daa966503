/*
 * Coroutine body that sets a Compose state to a target value after waiting extraDelayMs plus 80
 * ms, so 40 waits 120 ms.
 */
package app.torvetro.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

class StateUpdateCoroutine2(
    private val target: Level2,
    private val extraDelayMs: Int,
    private val state: MutableState<Level2>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This is an identity check, so an equal but distinct Level2 still triggers the delayed
        // write.
        if (state.value === target) {
            return
        }
        // Yeni degeri kisa bir beklemeden sonra uygular.
        delay(extraDelayMs + 80L)
        state.value = target
    }
}
