/*
 * Waits four seconds, then clears a non-null error message, even one set during the wait.
 */
package app.panel

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun clearErrorAfterDelay(message: MutableState<String?>) {
    if (message.value != null) {
        delay(4000L)
        message.value = null
    }
}
