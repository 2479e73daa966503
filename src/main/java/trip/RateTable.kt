package trip

import app.trip.ConsumptionValues
import app.trip.TripCalculations

/** The energy, range and consumption figures the dashboard cards read. */
object RateTable {
    /** Usable battery energy (kWh): the remaining kWh reading, else the charge percentage of the capacity. */
    fun pickEnergy(remainingKwh: Double?, percent: Double?, capacityKwh: Double?): Double? =
        TripCalculations.usableEnergy(remainingKwh, percent, capacityKwh)

    /** Range (km) that [kwh] gives at [rate100] kWh/100 km; null without energy or rate. */
    fun percent(kwh: Double?, rate100: Double?): Double? = kwh?.let { TripCalculations.rangeKm(it, rate100) }

    /** The car's consumption reading (kWh/100 km) when plausible, else null. */
    fun validSpeed(value: Double?): Double? = ConsumptionValues.sanitize(value)
}
