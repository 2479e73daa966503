/*
 * Records a parking location, its millisecond time and an optional km value.
 */
package app.recording

data class ParkingEvent(
    val location: GeoLocation,
    val timeMs: Long,
    val km: Double?
) {
    override fun toString() = "ParkAni(konum=$location, zamanMs=$timeMs, km=$km)"
}
