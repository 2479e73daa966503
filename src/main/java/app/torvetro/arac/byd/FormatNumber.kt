package app.torvetro.arac.byd

import app.util.formatNumberWithUnit

/** The number with [decimals] fraction digits and its unit. */
fun formatNumber(value: Double, decimals: Int, unit: String): String = formatNumberWithUnit(value, decimals, unit)
