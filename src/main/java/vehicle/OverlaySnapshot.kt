package vehicle

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ImageBitmap
import app.dashboard.GaugeGeometry
import app.dashboard.carRect

/** The car image and where the road scene places it, taken while the traffic overlay is shown. */
class OverlaySnapshot(val image: ImageBitmap, val geometry: GaugeGeometry) {
    /** The car's box on the scene. */
    val rect: Rect = geometry.carRect()
}
