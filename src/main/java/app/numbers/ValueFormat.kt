package app.numbers

import app.consumption.ui.BydScreens
import app.format.Stats

/** Readings that may be missing or not finite, and their texts. */
object ValueFormat {

    /** The reading when present and finite, else null. */
    fun sanitize(value: Double?): Double? = value?.takeIf { it.isFinite() }

    /** The distance [value] (km) in the chosen unit with [decimals] decimals, or the dash when it is missing or not finite. */
    fun format(decimals: Int, value: Double?): String =
        BydScreens.convertDistance(sanitize(value))?.let { Stats.format(decimals, it) } ?: "—"
}
