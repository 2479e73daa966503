package app.dashboard

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** Shows the indicator and, while [normal] is set, toggles it every 450 ms. */
class BlinkJob(private val blinkState: MutableState<Boolean>) {
    /**
     * The indicator always starts visible. With [normal] true this never returns and stops only
     * when its coroutine is cancelled.
     */
    suspend operator fun invoke(normal: Boolean) {
        blinkState.value = true
        if (!normal) return
        while (true) {
            delay(450L)
            blinkState.value = !blinkState.value
        }
    }
}
