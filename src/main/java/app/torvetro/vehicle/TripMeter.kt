package app.torvetro.vehicle

/** A resettable trip meter: the number of trips and the distance covered (km). */
class TripMeter {
    @Volatile private var trips: Int = 0
    @Volatile private var km: Float = 0f

    fun setCount(count: Int) { trips = count }

    fun setDistance(distance: Float) { km = distance }
}
