/*
 * Sets a true flag back to false three seconds later; keying the effect on the value restarts the
 * wait each time it flips.
 */
package app.energy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** Durum true ise 3 sn bekleyip yeniden false yapar */
@Composable
fun resetStateCoroutine(resetState: MutableState<Boolean>) {
    LaunchedEffect(resetState.value) {
        if (resetState.value) {
            delay(3000)
            resetState.value = false
        }
    }
}
