package app.metrics

import app.torvetro.ui2.DashboardComponents

/** The card values' texts (as the info strip shows them): the number in the app locale and its unit, a dash when unread. */
object MetricText {
    @JvmStatic
    fun rangeText(decimals: Int, km: Double?): String = DashboardComponents.formatNumberWithUnit(km, decimals, "km")

    @JvmStatic
    fun consumptionText(kwhPer100: Double?): String = DashboardComponents.formatNumberWithUnit(kwhPer100, 1, "kWh/100km")

    @JvmStatic
    fun powerText(kw: Double?): String = DashboardComponents.formatNumberWithUnit(kw, 0, "kW")

    @JvmStatic
    fun speedText(kmh: Double?): String = DashboardComponents.formatNumberWithUnit(kmh, 0, "km/h")
}
