package app.torvetro.ui

import kotlinx.coroutines.CoroutineScope

// Moves the camera to its current centre one zoom level further out, never below level 3.
fun loadSunPath(head1: MapCamera): suspend CoroutineScope.() -> Unit = {
    head1.easeTo(head1.getCenterLatitude(), head1.getCenterLongitude(), (head1.getZoomLevel()).minus(1).coerceAtLeast(3.0))
}
