package app.torvetro.ui2

/** Number texts for the vehicle cards, decimals first as the cards pass them. */
object Formatters {
    @JvmStatic
    fun formatNumber(decimals: Int, value: Double): String = DashboardComponents.formatNumber(value, decimals)
}
