package app.trip

/** The trip calculations under the name the screens call them by. */
object TripCalcKt {
    fun getRateTable(): Map<String, Double> = TripCalculations.getRateTable()

    fun chargeTypeOf(s: ChargeSession, dcThresholdKw: Double): String? = TripCalculations.chargeTypeOf(s, dcThresholdKw)

    /** Fuel use (l/100 km) of [liters] over [km], when [km] is at least [minKm]. */
    fun fuelPer100(minKm: Double, liters: Double?, km: Double?): Double? = ratioPercent(minKm, liters, km)
}
