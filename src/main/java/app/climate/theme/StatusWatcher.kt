/*
 * Clears visibleFlag and, when not connected, sets it after a 20 second delay.
 */
package app.climate.theme

import androidx.compose.runtime.MutableState
import app.torvetro.arac.gosterge.ConnectionState
import kotlinx.coroutines.delay

class StatusWatcher(
    private val visibleFlag: MutableState<Boolean>,
    private val statusFlag: MutableState<ConnectionState>
) {
    suspend fun run() {
        visibleFlag.value = false
        // The state is read once, so a reconnect during the delay still shows the flag.
        val connected = statusFlag.value.connected

        if (!connected) {
            delay(20_000L)
            visibleFlag.value = true
        }
    }
}
