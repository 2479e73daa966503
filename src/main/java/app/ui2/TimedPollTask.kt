package app.ui2

import kotlinx.coroutines.delay
import app.cache.AnimationClock

private suspend fun timedPollTask(clockSink: AnimationClock) {
    while (true) {
        // Loops until cancelled; cancellation takes effect at this delay.
        delay(1000L)
        clockSink.setTime(System.currentTimeMillis())
    }
}
