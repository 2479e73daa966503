package app.torvetro.ui

import app.recording.SafeZone

/**
 * Brings the map to [zone] for moving it (DispatchTask, list mode TASI): the map centre glides to the zone's
 * point at the current zoom (ZoomState.animateTo, 650 ms).
 */
suspend fun moveZone(zoom: ZoomState, zone: SafeZone) {
    zoom.animateTo(zone.latitude, zone.longitude, zoom.getZoomLevel())
}
