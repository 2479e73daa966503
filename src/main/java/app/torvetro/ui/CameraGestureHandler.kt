package app.torvetro.ui

import androidx.compose.ui.geometry.Offset

/** detectTransformGestures' callback for the map: each pan / pinch step goes to [ZoomState.transform]. */
class CameraGestureHandler(private val store: ZoomState) : (Offset, Offset, Float, Float) -> Unit {
    override fun invoke(centroid: Offset, pan: Offset, zoom: Float, rotation: Float) {
        store.transform(pan, zoom)
    }
}
