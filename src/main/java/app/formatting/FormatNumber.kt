package app.formatting

import app.torvetro.ui2.DashboardComponents

/** [value] as a whole number in the app language's number format; "—" when there is no value (as BydScreens shows a missing reading). */
fun formatNumber(value: Double?): String = value?.let { DashboardComponents.formatNumber(it, 0) } ?: "—"
