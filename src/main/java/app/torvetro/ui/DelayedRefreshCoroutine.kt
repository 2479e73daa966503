/*
 * Runs one guarded reload: it returns at once when autoRefresh is off, pauses 400 ms only while a
 * status text is showing, and then passes the eight state holders to loadAutomations.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** When enabled, waits briefly if a status text is shown and then calls loadAutomations. */
class DelayedRefreshCoroutine(
    public val autoRefresh: Boolean,
    public val statusText: MutableState<String>,
    public val gearState: MutableState<Any?>,
    public val batteryState: MutableState<Any?>,
    public val climateState: MutableState<Any?>,
    public val lightState: MutableState<Any?>,
    public val doorState: MutableState<Any?>,
    public val tireState: MutableState<Any?>,
    public val alarmState: MutableState<Any?>
) {
    suspend fun run(scope: CoroutineScope) {
        if (!autoRefresh) return
        // An empty status text skips the pause, so the reload starts immediately.
        if (statusText.value.length > 0) {
            delay(400L)
        }
        // Holders are passed by parameter name; tireState fills trip and alarmState fills rear.
        loadAutomations(
            gear = gearState,
            battery = batteryState,
            climate = climateState,
            message = statusText,
            lights = lightState,
            doors = doorState,
            trip = tireState,
            rear = alarmState,
            1
        )
    }
}
