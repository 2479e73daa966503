package app.torvetro.ui

import android.os.SystemClock
import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * While [enabled], repeatedly writes the milliseconds elapsed since start into [progressSink]
 * and waits [tickInterval] before the next tick. Does nothing when [enabled] is false.
 */
fun elapsedTicker(
    enabled: Boolean,
    immediate: Boolean,
    progressSink: MutableLongState
): suspend CoroutineScope.() -> Unit = {
    if (enabled) {
        // Uptime is monotonic, so wall-clock changes cannot make the elapsed time jump or go
        // negative.
        val start = SystemClock.uptimeMillis()
        // This loop runs until the coroutine is cancelled, and delay is where cancellation takes
        // effect.
        while (true) {
            val elapsed = SystemClock.uptimeMillis() - start
            progressSink.longValue = elapsed
            delay(tickInterval(elapsed, immediate))
        }
    }
}
