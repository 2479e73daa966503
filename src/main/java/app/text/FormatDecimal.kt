package app.text

import app.torvetro.ui2.DashboardComponents

/** [value] as a whole number in the app language's number format (the speed label beside the road dial's bar). */
fun formatDecimal(value: Double): String = DashboardComponents.formatNumber(value, 0)
