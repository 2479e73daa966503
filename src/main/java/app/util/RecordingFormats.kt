package app.util

import app.enginesound.MediaHelper

/** A recording's length in milliseconds as "m:ss", or "h:mm:ss" from one hour. */
fun formatNanos(ms: Long): String = MediaHelper.formatDuration(ms)

/** The number with [decimals] fraction digits and its unit. */
fun formatNumberWithUnit(value: Double, decimals: Int, unit: String): String =
    format.formatNumberWithUnit(value, decimals, unit)
