package app.trip

/** Scalings of trip values for the trip charts. */
object TripCalculator {
    /** The trip's peak power as a share of the fast-charge power [factor] (kW); null without a power reading. */
    fun applyFastCharge(trip: Trip, factor: Double): Double? =
        trip.enYuksekGucKw?.let { if (factor > 0) it / factor else null }
}
