package app.torvetro.ui

import app.recording.SafeZone

internal class CameraFocusJob(private val mapCamera: ZoomState, private val location: SafeZone) {
    // Moves the camera to the location, zooming in to at least level 16.5.
    suspend fun run() {
        var zoom = mapCamera
        // Never zooms out: a current zoom of 18 stays 18, while 12 becomes 16.5.
        val zoomLevel = Math.max(zoom.getZoomLevel(), 16.5)
        zoom.animateTo(location.latitude, location.longitude, zoomLevel)
    }
}
