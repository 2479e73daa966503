/*
 * When enabled, runs ThemeLoadTask for the source on the IO dispatcher and stores its
 * SelectionState in target; otherwise target is left unchanged.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableState
import app.torvetro.ui.ThemeRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignalStateLoader(
    private val enabled: Boolean,
    private val source: ThemeRequest,
    private val target: MutableState<SelectionState?>,
) {
    suspend fun CoroutineScope.run() {
        if (enabled) {
            target.value = withContext(Dispatchers.IO, ThemeLoadTask(source, null))
        }
    }
}
