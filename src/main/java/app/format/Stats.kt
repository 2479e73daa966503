package app.format

import app.torvetro.ui2.DashboardComponents

/** Number texts of the dashboard, in the app's language. */
object Stats {

    /** [value] with exactly [decimals] decimals in the app language's locale, e.g. (1, 12.34) gives "12.3". */
    fun format(decimals: Int, value: Double): String =
        DashboardComponents.formatNumber(value, decimals.coerceAtLeast(0))

    /**
     * [value] with up to [decimals] decimals, dropping decimals while the text is longer than
     * [maxLength]: (123.4, 1, 4) gives "123", (12.34, 1, 4) gives "12.3".
     */
    fun formatShort(value: Double, decimals: Int, maxLength: Int): String {
        var d = decimals.coerceAtLeast(0)
        var text = format(d, value)
        while (text.length > maxLength && d > 0) {
            d--
            text = format(d, value)
        }
        return text
    }
}
