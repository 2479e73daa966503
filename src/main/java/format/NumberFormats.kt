package format

import app.torvetro.ui2.DashboardComponents

/** The number with [decimals] fraction digits and its unit: [DashboardComponents.formatNumberWithUnit]. */
fun formatNumberWithUnit(value: Double, decimals: Int, unit: String): String =
    DashboardComponents.formatNumberWithUnit(value, decimals, unit)
