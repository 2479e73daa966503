package format

import app.torvetro.ui2.DashboardComponents

/** [value] as a whole number in the app language's format. */
fun formatNumber(value: Double): String = DashboardComponents.formatNumber(value)

/** [value] with [decimals] fraction digits; bit 1 of [mask] set: whole number (the compiled default). */
fun formatNumber(value: Double, decimals: Int, mask: Int): String = DashboardComponents.formatNumber(value, decimals, mask)
