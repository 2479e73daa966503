package widgets

import app.torvetro.ui2.DashboardComponents

/** Number texts for the panels. */
object Formatting {
    /** [value] as a percentage with [digits] decimals in the app language (the park card's battery limit). */
    fun decimals(digits: Int, value: Double): String = DashboardComponents.formatStatValue(digits, value)
}
