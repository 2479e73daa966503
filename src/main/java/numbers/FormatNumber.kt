package numbers

import app.torvetro.ui2.Formatters

/** Number text with [decimals] digits, decimals first (as Formatters.formatNumber). */
fun formatNumber(decimals: Int, value: Double): String = Formatters.formatNumber(decimals, value)
