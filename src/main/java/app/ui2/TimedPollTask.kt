/*
 * Writes the wall-clock time in milliseconds to clockSink every second until cancelled.
 */
package app.ui2

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableLongState

private suspend fun timedPollTask(clockSink: MutableLongState) {
    while (true) {
        delay(1000L)
        clockSink.longValue = System.currentTimeMillis()
    }
}
