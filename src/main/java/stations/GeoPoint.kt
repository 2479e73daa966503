package stations

/** A place on the map in degrees, the point station distances are measured from. */
data class GeoPoint(val latitude: Double, val longitude: Double)
