package app.ui2

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState
import app.presets.Preset

suspend fun DelayedResetCoroutine(stateHolder: MutableState<Preset?>){
    // Clears after 3000 ms. If the value is already null at the start, nothing waits.
    if (stateHolder.value != null) { delay(3000); stateHolder.value = null }
}
