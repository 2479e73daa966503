package app.trip

/**
 * The settings values of a [ChargeCostModel] without its charge list; a data class, so a cache can
 * compare two snapshots with ==.
 */
data class CostSettings(
    val seasonPrices: Map<Long, Double>,
    val roadPrice: Double?,
    val capacityKwh: Double?,
    val basePrices: Map<Long, Double>,
    val dcThresholdKw: Double,
    val resolution: PriceResolution,
) {
    /** The cost model of these settings over [charges]. */
    fun costModel(charges: List<ChargeSession>): ChargeCostModel =
        ChargeCostModel(charges, seasonPrices, roadPrice, capacityKwh, basePrices, dcThresholdKw, resolution)
}
