/*
 * Animates the zoom state to a safe zone's coordinates, using the zoom level from the bounds
 * computed for that zone.
 */
package app.torvetro.ui

import app.recording.SafeZone

class Sample2(private val zoomState: ZoomState, private val zone: SafeZone) {
    suspend operator fun invoke() {
        val bounds = computeBounds(listOf(zone), zoomState.offsetX, zoomState.offsetY)
        // Uygun yakınlaştırma bulunamazsa 16 kullanılır.
        val zoom = bounds?.third?.toDouble() ?: 16.0
        zoomState.animateTo(zone.latitude, zone.longitude, zoom)
    }
}
