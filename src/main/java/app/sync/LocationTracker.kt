package app.sync

import android.location.Location
import android.location.LocationListener

/**
 * [AnalyticsTracker] konum dinleyicisi: kip 0 GPS fixini saklayıp geçmişe yazar, kip 1 ağ
 * (network/passive) fixini saklar.
 */
class LocationTracker(private val tracker: AnalyticsTracker, private val kind: Int) : LocationListener {
    override fun onLocationChanged(location: Location) {
        when (kind) {
            0 -> {
                tracker.lastGpsFix = location
                tracker.recordHistory(location)
            }
            else -> tracker.lastNetworkFix = location
        }
    }
}
