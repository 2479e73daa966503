package app.trip

/** Plausibility of the car's consumption readings (kWh/100 km). */
object ConsumptionValues {
    /** A reading the car reports while it has none (0, negative, not finite) or beyond 100 kWh/100 km counts as none. */
    fun sanitize(value: Double?): Double? = value?.takeIf { it.isFinite() && it > 0.0 && it < 100.0 }
}
