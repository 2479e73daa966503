/*
 * Clears a true flag after three seconds; a false flag returns at once.
 */
package app.climate.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun resetFlag(flagState: MutableState<Boolean>) {
    if (flagState.value) {
        delay(3_000L)
        flagState.value = false
    }
}
