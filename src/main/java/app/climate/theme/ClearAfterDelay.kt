package app.climate.theme

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** Clears a shown message after 2.5 seconds. */
suspend fun ClearAfterDelay(messageState: MutableState<String?>) {
    // Null means nothing is shown, so no delay starts and the state stays untouched.
    if (messageState.value != null) {
        delay(2500L)
        messageState.value = null
    }
}
