package mapview

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import app.dashboard.MapViewport

/**
 * What the dial lays over the map: the car art ([image], null without art) at the viewport's vehicle point
 * (centre, lower third), so the map scrolls under the car.
 */
class MapScene(val image: ImageBitmap?, val viewport: MapViewport) {
    val vehiclePoint: Offset get() = viewport.toCanvas(500f, 300f)
}
