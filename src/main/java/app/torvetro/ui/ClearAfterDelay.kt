/*
 * Clears a non-null log message after four seconds; a null value returns at once without waiting.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// --- Fonksiyon: ClearAfterDelay ---
suspend fun clearAfterDelay(onLog: MutableState<String?>) {
    if (onLog.value != null) {
        delay(4000L)
        onLog.value = null
    }
}
