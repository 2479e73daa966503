package app.tracker

import android.location.Location
import android.location.LocationListener
import android.os.Bundle

/** Speichert den zuletzt empfangenen Standort in [LocationReporter]; bei deaktiviertem Anbieter wird er verworfen. */
class LocationUpdater : LocationListener {
    override fun onLocationChanged(location: Location) { LocationReporter.lastLocation = location }
    /**
     * Cleared so the last fix does not outlive a disabled provider.
     */
    override fun onProviderDisabled(provider: String) { LocationReporter.lastLocation = null }
    /**
     * Enabling restores nothing; the next onLocationChanged sets the location again.
     */
    override fun onProviderEnabled(provider: String) {}
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
}
