package format

import app.consumption.ui.BydScreens
import app.torvetro.ui2.DashboardComponents

/** [value] with [digits] decimals, or "—" without a value. */
fun formatDecimal(digits: Int, value: Double?): String = value?.let { DashboardComponents.formatNumber(it, digits) } ?: "—"

/** A distance in km in the chosen unit, with the unit (one decimal). */
fun formatDistance(km: Double): String = BydScreens.formatDistance(1, km)
