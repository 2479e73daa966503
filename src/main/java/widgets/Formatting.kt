package widgets

import app.torvetro.ui2.DashboardComponents

/** Number texts for the panels. */
object Formatting {
    /** [value] with [digits] decimals in the app's number format. */
    fun decimals(digits: Int, value: Double): String = DashboardComponents.formatStatValue(digits, value)
}
