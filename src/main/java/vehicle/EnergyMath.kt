package vehicle

import app.trip.TripCalculations

/** Energy sums of the parking card. */
object EnergyMath {
    /**
     * A day's parking drain in kWh from the daily battery loss in percent and the usable capacity
     * in kWh; null when either is unknown.
     */
    @JvmStatic
    fun dailyKwh(lossPercent: Double?, capacityKwh: Double?): Double? =
        if (lossPercent == null) null else TripCalculations.percentageOf(lossPercent, capacityKwh)
}
