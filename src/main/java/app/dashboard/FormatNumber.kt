package app.dashboard

import app.torvetro.ui2.DashboardComponents

/** [value] with exactly [decimals] decimals in the app language's locale (decimals first, as the dials pass them). */
fun formatNumber(decimals: Int, value: Double): String = DashboardComponents.formatNumber(value, decimals)
