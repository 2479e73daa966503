package app.torvetro.data

/* Written from its only caller, SwitchCallLambda (a restart lambda of the climate UI); plain form. */
/** One trip: start and end time (ms), distance (km) and energy used (kWh). */
data class TripRecord(val startMs: Long, val endMs: Long, val distanceKm: Double, val energyKwh: Double = 0.0) {
    val durationMs: Long get() = (endMs - startMs).coerceAtLeast(0L)

    /** kWh per 100 km, null for a trip with no distance. */
    val consumption: Double? get() = if (distanceKm > 0.0) energyKwh * 100.0 / distanceKm else null
}
