package app.torvetro.ui

import androidx.compose.ui.geometry.Offset
import app.cache2.TileCache
import kotlin.math.ln

/** Pans the map to the point at the current zoom level (ZoomState.animateTo with getZoomLevel()). */
suspend fun ZoomState.animateTo(latitude: Double, longitude: Double) {
    animateTo(latitude, longitude, getZoomLevel())
}

/** Puts the centre and zoom at once, without the animation of animateTo. */
fun ZoomState.moveTo(latitude: Double, longitude: Double, zoom: Double) {
    centerLatitude.value = latitude
    centerLongitude.value = longitude
    zoomLevelState.value = zoom
}

/**
 * One step of a pan / pinch gesture: the pinch factor zooms about the view centre (zoomAt, so the
 * same 3..18.5 clamp), then the map follows the finger by the pan in screen pixels.
 */
fun ZoomState.transform(pan: Offset, zoom: Float) {
    if (zoom != 1f && zoom > 0f) {
        zoomAt(Offset(offsetX / 2f, offsetY / 2f).packedValue, ln(zoom.toDouble()) / ln(2.0))
    }
    val z = getZoomLevel()
    centerLongitude.value = TileCache.pixelXToLng(TileCache.lngToPixelX(getCenterLongitude(), z) - pan.x, z)
    centerLatitude.value = TileCache.pixelYToLat(TileCache.latToPixelY(getCenterLatitude(), z) - pan.y, z)
}

/** Screen position of a map point: its pixel distance from the centre plus half the view (toScreenOffset). */
fun ZoomState.latLngToOffset(latitude: Double, longitude: Double): Offset {
    val z = getZoomLevel()
    val x = TileCache.lngToPixelX(longitude, z) - TileCache.lngToPixelX(getCenterLongitude(), z) + offsetX / 2
    val y = TileCache.latToPixelY(latitude, z) - TileCache.latToPixelY(getCenterLatitude(), z) + offsetY / 2
    return Offset(x.toFloat(), y.toFloat())
}
