package app.dashboard

import app.cache.AnimationClock
import kotlinx.coroutines.delay

internal class ClockTicker(
    private val sink: AnimationClock
) {
    // Her saniye geçerli zamanı saate iletir.
    suspend fun run() {
        // Runs until cancelled; delay is the cancellation point.
        while(true){
            sink.tick(java.lang.System.currentTimeMillis());delay(1000)
        }
    }
}
