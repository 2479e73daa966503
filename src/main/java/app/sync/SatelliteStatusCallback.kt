package app.sync

import android.location.GnssStatus
import android.os.SystemClock

/** GNSS durumundan görünen ve fixte kullanılan uydu sayısını ve son durum anını [tracker] içine yazar. */
class SatelliteStatusCallback(private val tracker: AnalyticsTracker) : GnssStatus.Callback() {
    override fun onSatelliteStatusChanged(status: GnssStatus) {
        val count = status.satelliteCount
        tracker.satellitesVisible = count
        tracker.satellitesUsed = (0 until count).count { status.usedInFix(it) }
        tracker.lastSatelliteStatusAt = SystemClock.elapsedRealtime()
    }
}
