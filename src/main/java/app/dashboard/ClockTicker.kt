/*
 * Writes the current wall-clock milliseconds into a Compose long state about once a second until
 * the calling coroutine is cancelled.
 */
package app.dashboard

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

internal class ClockTicker(
    private val sink: MutableLongState
) {
    // Her saniye geçerli zamanı saate iletir.
    suspend fun run() {
        while(true){
            sink.longValue = java.lang.System.currentTimeMillis();delay(1000)
        }
    }
}
