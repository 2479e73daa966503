package app.support

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * The smoothness monitor's beat on its own thread, once a second: a probe posted to the main thread measures
 * how late the main loop runs (late, very late, frozen; a freeze is reported with the main stack), and once a
 * minute [FreezeMonitor.tick] takes the metrics.
 */
class LagMonitorTick : Runnable {
    private val main = Handler(Looper.getMainLooper())
    private val probe = Runnable { FreezeMonitor.watchdogSeenAt = SystemClock.elapsedRealtime() }

    override fun run() {
        val h = FreezeMonitor.handler ?: return
        val now = SystemClock.elapsedRealtime()
        val sent = FreezeMonitor.watchdogSentAt
        if (sent > 0L && FreezeMonitor.watchdogSeenAt < sent) {
            // The last probe has not run yet: the main thread is stuck since it was posted.
            val late = now - sent
            if (late >= FROZEN_MS) {
                if (FreezeMonitor.freezeMark != sent) {
                    FreezeMonitor.freezeMark = sent
                    FreezeMonitor.mainFrozen.incrementAndGet()
                }
                FreezeMonitor.reportStack(late)
            }
        } else {
            if (sent > 0L) {
                val late = FreezeMonitor.watchdogSeenAt - sent
                if (late >= LATE_MS) FreezeMonitor.mainLate.incrementAndGet()
                if (late >= VERY_LATE_MS) FreezeMonitor.mainVeryLate.incrementAndGet()
            }
            FreezeMonitor.watchdogSentAt = now
            main.post(probe)
        }
        if (now - FreezeMonitor.lastTickAt >= 60_000L) {
            FreezeMonitor.lastTickAt = now
            FreezeMonitor.tickCount++
            FreezeMonitor.tick()
        }
        h.postDelayed(this, 1000L)
    }

    private companion object {
        const val LATE_MS = 250L
        const val VERY_LATE_MS = 1_000L
        const val FROZEN_MS = 5_000L
    }
}
