package app.dashboard

/** The dashboard's UI helpers that callers reach as `GaugeUi.x`. */
object GaugeUi {
    /** [value] with [decimals] fraction digits in the app language's number format. */
    @JvmStatic
    fun formatDecimal(decimals: Int, value: Double): String = formatNumber(decimals, value)
}
