package app.torvetro.ui

import app.recording.GeoLocation
import kotlin.math.max

class AnimationCoroutine(
    val label: ZoomState,
    val sampler: GeoLocation
) {

    // Moves the camera to the location, zooming in to at least 16.5.
    suspend fun run() {
        this.label.animateTo(
            this.sampler.latitude,
            this.sampler.longitude,
            max(this.label.zoomLevel, 16.5)
        )
    }
}
