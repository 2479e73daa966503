package app.torvetro.ui

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay
import playback.PlaybackState

class ScenePoller(private val session: PlaybackState, private val timer: DataSource2, private val clock: MutableLongState) {
    // Refreshes the clock every 500 ms while playing, or for up to 2.5 s after a time override.
    suspend fun run() {
        val clock = clock
        // The first value is set before the loop, so the clock is current even when no polling
        // follows.
        clock.longValue = System.currentTimeMillis()
        while (true) {
            // && binds tighter than ||. The loop continues while playing, or while an override is
            // set and less than 2500 ms have passed since baseTime.
            if (session.playing || timer.timeOverride.value != null && clock.longValue - timer.baseTime < 2500) {
                delay(500L)
                clock.longValue = System.currentTimeMillis()
            } else return
        }
    }
}
