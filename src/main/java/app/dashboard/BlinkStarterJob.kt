/*
 * Drives a blinking indicator. When disabled, it pins the visible flag on and returns. Otherwise
 * it watches a Compose state as a flow and runs the blink loop again for each new value.
 */
package app.dashboard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Keeps the indicator visible, or restarts [BlinkJob] whenever [activeState] changes. */
class BlinkStarterJob(
    private val enabled: Boolean,
    private val visibleState: MutableState<Boolean>,
    private val activeState: State<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!enabled) {
            visibleState.value = true
            return
        }
        // collectLatest cancels the endless loop of the previous BlinkJob before it starts one for
        // the new value.
        snapshotFlow { activeState.value }.collectLatest { normal ->
            BlinkJob(visibleState)(normal)
        }
    }
}
