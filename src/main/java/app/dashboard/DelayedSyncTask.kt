/*
 * Refreshes drive mode on the IO dispatcher every 5 seconds, but only if enabled is true and the
 * GaugeSettings in flow has modeEnabled set when it starts.
 */
package app.dashboard

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DelayedSyncTask(enabled: Boolean, flow: MutableState<Any?>, context: Context) {
    if (!enabled) return
    // Checked once before the loop, so later changes to modeEnabled do not stop it; only
    // cancellation ends the loop.
    if (!(flow.value as GaugeSettings).modeEnabled) return
    while (true) {
        withContext(Dispatchers.IO) {
            DriveModeRefresher(context).refresh(this)
        }
        kotlinx.coroutines.delay(5000)
    }
}
