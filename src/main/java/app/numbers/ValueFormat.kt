package app.numbers

import app.format.Stats

/** Readings that may be missing or not finite, and their texts. */
object ValueFormat {

    /** The reading when present and finite, else null. */
    fun sanitize(value: Double?): Double? = value?.takeIf { it.isFinite() }

    /** The reading with [decimals] decimals, or the dash when it is missing or not finite. */
    fun format(decimals: Int, value: Double?): String =
        sanitize(value)?.let { Stats.format(decimals, it) } ?: "—"
}
