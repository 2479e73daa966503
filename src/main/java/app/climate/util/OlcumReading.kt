package app.climate.util

import app.sync.GpsAltitude

/**
 * The GPS height of a fix (WGS84 ellipsoid height, vertical accuracy, fix time) as the location
 * sample carries it; null when the fix has no finite altitude. A non-finite or negative vertical
 * accuracy is dropped. [nowMs] is the sample time the fix was chosen for (the caller picks only
 * fresh fixes).
 */
@Suppress("UNUSED_PARAMETER")
fun buildOlcumReading(altitude: Double?, verticalAccuracy: Double?, timeMs: Long, nowMs: Long): GpsAltitude? {
    if (altitude == null || altitude.isNaN() || altitude.isInfinite()) return null
    val dikey = verticalAccuracy?.takeIf { !it.isNaN() && !it.isInfinite() && it >= 0.0 }
    return GpsAltitude(altitude, dikey, timeMs)
}
