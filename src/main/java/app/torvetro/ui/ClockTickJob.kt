package app.torvetro.ui

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

internal class ClockTickJob(private val listener: MutableLongState) {
    // Writes the current time into the state once per second until cancelled.
    suspend fun run() {
        do {
            // The delay comes first, so the first write happens one second after start.
            delay(1000L)
            listener.longValue = System.currentTimeMillis()
        } while (true)
    }
}
