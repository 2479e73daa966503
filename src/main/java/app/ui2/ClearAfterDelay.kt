/*
 * Clears the message state five seconds after it is set. When no message is set, it returns at
 * once without waiting.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ClearAfterDelay(
    val messageState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (messageState.value != null) {
            delay(5000L)
            messageState.value = null
        }
    }
}
