/*
 * Keeps expiredFlag true only during the 20 seconds after the timestamp held as the second element
 * of the Pair, then clears it and calls KadranSettings2.updateWidgetState(null).
 */
package app.dashboard

import androidx.compose.runtime.MutableState

suspend fun TimeoutWatcher(timestampState: MutableState<Any?>, expiredFlag: MutableState<Boolean>) {
    val value = timestampState.value as Pair<*, *>?
    if (value == null) {
        expiredFlag.value = false
        return
    }
    val now = System.currentTimeMillis()
    val ts = (value.second as Number).toLong()
    // time left of the 20 s window that starts at the stored timestamp
    val remaining = 20000L - (now - ts)
    // For example, a timestamp 5000 ms old leaves 15000 ms, so the flag is true and clears after
    // that delay; at 20000 ms or more it is false at once.
    expiredFlag.value = remaining > 0
    if (remaining <= 0) return
    kotlinx.coroutines.delay(remaining)
    expiredFlag.value = false
    KadranSettings2.updateWidgetState(null)
}
