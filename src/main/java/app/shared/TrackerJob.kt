package app.shared

import android.os.SystemClock
import app.sync.AnalyticsTracker

/**
 * The location tracker's health job (kind 2), run on the tracker's job executor: reports a long GPS
 * silence while driving and a GPS that gives fixes without NMEA altitude, marking the run in the
 * tracker's job fields.
 */
class TrackerJob(private val tracker: AnalyticsTracker, private val kind: Int) : Runnable {
    override fun run() {
        tracker.jobRunning = true
        tracker.jobStartedAt = SystemClock.elapsedRealtime()
        try {
            val now = System.currentTimeMillis()
            tracker.reportGpsSilence(now)
            tracker.lastGpsFix?.let { tracker.reportMissingNmea(now, it) }
        } finally {
            tracker.lastJobAt.set(SystemClock.elapsedRealtime())
            tracker.jobRunning = false
        }
    }
}
