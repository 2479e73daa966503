/*
 * Holds a distance in km, its source and an optional odometer reading.
 */
package app.trip

data class Distance(val km: Double, val source: DistanceSource, val odometerKm: Double?) {
    override fun toString(): String = "Mesafe(km=$km, kaynak=$source, sayacKm=$odometerKm)"
}
