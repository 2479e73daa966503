/*
 * Accumulates distance, road and parked energy, regen, duration, cost and trip count for a group
 * of trips. Groups combine through plus. rate100 derives consumption from road energy minus hybrid
 * energy over energyKm, passing minKm through to ratioPercent.
 */
package app.trip

data class EnergyScope(
    val km: Double = 0.0,
    val roadKwh: Double = 0.0,
    val parkKwh: Double = 0.0,
    val regenKwh: Double = 0.0,
    val durationMs: Long = 0L,
    val amount: Double? = null,
    val tripCount: Int = 0,
    val energyKm: Double = 0.0,
    val estimated: Boolean = false,
    val missingEnergy: Boolean = false,
    val minKm: Double = 1.0,
    val measuredKm: Double = 0.0,
    val hybridKwh: Double = 0.0,
) {
    val isEstimated: Boolean get() = estimated

    /**
     * Ignores regen, duration, amount and the energy fields other than road and park, so a scope
     * holding only those still counts as empty.
     */
    val isEmpty: Boolean
        get() = tripCount == 0 && km == 0.0 && parkKwh == 0.0 && roadKwh == 0.0

    val totalKwh: Double
        get() = roadKwh + parkKwh

    /**
     * Null when energyKm is not positive (NaN included), when pure road energy is not finite, or
     * when the figures are estimated with no measured distance.
     */
    val rate100: Double?
        get() {
            val e = energyKm
            if (!(e > 0.0)) return null
            val pure = roadKwh - hybridKwh
            if (pure.isInfinite() || pure.isNaN()) return null
            if (estimated && measuredKm <= 0.0) return null
            return ratioPercent(minKm, pure, e)
        }

    /** [rate100] and [totalKwh] as the dashboard cards read them. */
    fun computeRate(): Double? = rate100
    fun totalKwh(): Double = totalKwh

    operator fun plus(o: EnergyScope): EnergyScope {
        val a = amount
        val b = o.amount
        // Stays null only if both sides are null; otherwise a missing side counts as 0, so 3.0
        // plus null gives 3.0.
        val s = if (a == null && b == null) null else (a ?: 0.0) + (b ?: 0.0)
        // minKm keeps the other side's value when one side is empty, and resets to 1.0 once both
        // sides hold data.
        return EnergyScope(
            km + o.km, roadKwh + o.roadKwh, parkKwh + o.parkKwh,
            regenKwh + o.regenKwh, durationMs + o.durationMs, s,
            tripCount + o.tripCount, energyKm + o.energyKm,
            estimated = estimated || o.estimated,
            missingEnergy = missingEnergy || o.missingEnergy,
            minKm = if (isEmpty) o.minKm else if (o.isEmpty) minKm else 1.0,
            measuredKm = measuredKm + o.measuredKm,
            hybridKwh = hybridKwh + o.hybridKwh
        )
    }

    override fun toString(): String =
        "EnerjiKapsami(km=$km, yolKwh=$roadKwh, parkKwh=$parkKwh, rejenKwh=$regenKwh, sureMs=$durationMs, " +
            "tutar=$amount, surusSayisi=$tripCount, enerjiKm=$energyKm, tahmini=$estimated, " +
            "eksikEnerji=$missingEnergy, enAzKm=$minKm, olculenKm=$measuredKm, hibritKwh=$hybridKwh)"

    companion object {
        /**
         * Returns a copy with minKm set to 1.0 and every other field unchanged.
         */
        fun EnergyScope.withUnitMinKm(): EnergyScope = copy(minKm = 1.0)
    }
}
