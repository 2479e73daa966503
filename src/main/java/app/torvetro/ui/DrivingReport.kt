/*
 * Holds one driving report's tariffs, trip lists, route points and cost figures, and derives from
 * them a tariff per consumption mode, an estimated cost and display text for a cost.
 */
package app.torvetro.ui

import app.trip.ChargeCostModel
import app.trip.EnergyScope
import app.trip.FuelType
import app.torvetro.ui2.DashboardComponents

class DrivingReport(
    val primaryTariff: EnergyScope?,
    val isLong: Boolean,
    val periodStart: Long?,
    val secondaryTariff: EnergyScope?,
    val fuelType: FuelType?,
    val periodEnd: Long?,
    val tertiaryTariff: EnergyScope?,
    val quaternaryTariff: EnergyScope?,
    val ayGunleri: Map<Long, Double>,
    val monthlyEntries: ArrayList<TripEntry>?,
    val trips: List<TripEntry>?,
    val extras: ArrayList<TripExtras>?,
    val seyir: List<LatLng>,
    val pricePerUnit: Double?,
    val priceExtra: Double?,
    val costBase: Double?,
    val costExtra: Double?,
    val rateFactor: Double?,
    val rateScale: Double?,
    val unitLabel: String?,
    val totalCost: Double?,
    val totalFee: Double?,
    val speedMode: ChargeCostModel?,
    val totalSum: Double?,
    val totalMore: Double?,
    val currency: String?,
    val hasDiscount: Boolean,
) {
    /**
     * Each of the four consumption modes maps to its own tariff field, so the result is null
     * whenever that field is null.
     */
    fun rateFor(mode: ConsumptionMode): EnergyScope? = when (mode) {
        ConsumptionMode.PRIMARY -> primaryTariff
        ConsumptionMode.SECONDARY -> secondaryTariff
        ConsumptionMode.TERTIARY -> tertiaryTariff
        ConsumptionMode.QUATERNARY -> quaternaryTariff
    }

    /**
     * Returns null unless rateFactor and rateScale are positive and km is not negative; e.g.
     * factor 15, km 200 and scale 2 give 2 × (15 × 200 / 100) = 60.
     */
    fun estimateCost(energyKwh: EnergyScope): Double? {
        val factor = rateFactor?.takeIf { it > 0 } ?: return null
        val scale = rateScale?.takeIf { it > 0 } ?: return null
        val distance = energyKwh.km.takeIf { it >= 0 } ?: return null
        // Once tuketim (100 km basina), sonra birim fiyat
        return scale * (factor * distance / 100)
    }

    /**
     * A null value yields a dash instead of a number.
     */
    fun formatCost(value: Double?): String =
        value?.let { "$unitLabel${DashboardComponents.formatNumber(it, 2, 4)}" } ?: "—"

    companion object {
        fun approxMarker(tariff: EnergyScope) = if (tariff.isEstimated) "≈" else ""
    }
}
