package app.transfer

import app.recording.SafeZone

/**
 * Sort key of a safe zone (kind 16): its haversine distance in metres from ([lat], [lon]), so the
 * nearest zone sorts first.
 */
class DistanceSelector(private val lat: Double, private val kind: Int, private val lon: Double) : (Any?) -> Comparable<*>? {
    override fun invoke(input: Any?): Comparable<*>? {
        val zone = input as SafeZone
        val rad = 0.017453292519943295
        val sinLat = Math.sin((zone.latitude - lat) * rad / 2)
        val sinLon = Math.sin((zone.longitude - lon) * rad / 2)
        val a = sinLat * sinLat + Math.cos(lat * rad) * Math.cos(zone.latitude * rad) * sinLon * sinLon
        return Math.asin(Math.sqrt(a.coerceIn(0.0, 1.0))) * 1.2742E07
    }
}
