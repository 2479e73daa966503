package app.torvetro.ui

/** The map's camera: centre and zoom ([ZoomState]). */
typealias MapCamera = ZoomState

/** Glides the camera to the centre and zoom level (ZoomState.animateTo, 650 ms). */
suspend fun ZoomState.easeTo(latitude: Double, longitude: Double, zoom: Double) {
    animateTo(latitude, longitude, zoom)
}
