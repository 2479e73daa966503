package app.torvetro.ui

import android.content.Context
import app.recording.GeoLocation
import app.recording.SafeZone

/** Centre and zoom that show every zone of [points] in a [width] x [height] map (computeBounds); null before layout or with no zone. */
internal fun fitZoom(points: List<*>, width: Float, height: Float): Triple<Double, Double, Double>? =
    computeBounds(points.filterIsInstance<SafeZone>(), width, height)

/** Puts the map at the centre and zoom at once (moveTo), as the zone map's first fit does. */
internal fun ZoomState.zoomTo(latitude: Double, longitude: Double, zoom: Double) = moveTo(latitude, longitude, zoom)

/** The map's current zoom level. */
internal fun ZoomState.currentZoom(): Double = getZoomLevel()

/** The device's newest known location, or null without permission or fix. */
internal fun lastKnownLocation(context: Context): GeoLocation? = GeoLocation.lastKnown(context)
