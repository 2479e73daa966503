package geo

import app.cache2.TileCache

/**
 * Web Mercator pixel coordinates with 256-px tiles: at zoom z the world is 256·2^z pixels wide,
 * x grows east from longitude -180 and y grows south from about 85.05°N (TileCache's projection).
 */
object WebMercator {
    fun lonToX(longitude: Double, zoom: Double): Double = TileCache.lngToPixelX(longitude, zoom)

    fun latToY(latitude: Double, zoom: Double): Double = TileCache.latToPixelY(latitude, zoom)

    fun xToLon(x: Double, zoom: Double): Double = TileCache.pixelXToLng(x, zoom)

    fun yToLat(y: Double, zoom: Double): Double = TileCache.pixelYToLat(y, zoom)
}
