/*
 * If both flags are set on entry, it waits 3.5 seconds and then clears only the first flag.
 * Neither flag is checked again after the wait.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class ResetFlagSuspend(val firstFlag: MutableState<Boolean>, val secondFlag: MutableState<Boolean>) {
    suspend fun reset() {
        if (firstFlag.value && secondFlag.value) {
            delay(3500)
            firstFlag.value = false
        }
    }
}
