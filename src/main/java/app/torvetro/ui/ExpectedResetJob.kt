package app.torvetro.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class ExpectedResetJob(
    private val expected: Boolean?,
    private val pending: MutableState<Boolean?>
) {
    // Clears a pending value; one that differs from the expected value stays for 15 seconds first.
    suspend fun run() {
        // A null pending value is left as is. Cancelling during the delay keeps the value set.
        if (pending.value != null) {
            if (expected != pending.value) {
                delay(15000L)
            }
            pending.value = null
        }
    }
}
