package app.torvetro.ui

/** Pans the map to the point at the current zoom level (ZoomState.animateTo with getZoomLevel()). */
suspend fun ZoomState.animateTo(latitude: Double, longitude: Double) {
    animateTo(latitude, longitude, getZoomLevel())
}
