/*
 * Runs a loop only while the lifecycle is at least STARTED, and starts it afresh on each restart.
 * The loop writes the current time into clock and calls updateNightMode when the minute changes.
 */
package app.climate.theme

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.compose.runtime.MutableLongState
import app.torvetro.ui2.ThemeManager
import kotlinx.coroutines.delay

/**
 * While started, updates [clock] at each full second and notifies the theme manager
 * once per new minute.
 */
suspend fun LifecycleClockEffect(lifecycleOwner: LifecycleOwner, clock: MutableLongState) {
    lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // This is reset inside the block, so the first tick after every restart notifies the theme
        // manager.
        var lastMinute = -1L
        while (true) {
            val now = System.currentTimeMillis()
            clock.longValue = now
            val currentMinute = now / (1000L * 60L)
            if (currentMinute != lastMinute) {
                lastMinute = currentMinute
                ThemeManager.instance.updateNightMode(now)
            }
            // Sleeps until the next whole second; when now ends in 300 ms, the delay is 700 ms.
            val delayMs = 1000L - (now % 1000L)
            delay(delayMs)
        }
    }
}
