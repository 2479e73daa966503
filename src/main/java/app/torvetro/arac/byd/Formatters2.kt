package app.torvetro.arac.byd

import java.util.Locale

/* A number with a fixed count of decimals and its unit, e.g. formatDouble(41.6, 0, "kW") = "42 kW". */
object Formatters2 {
    fun formatDouble(value: Double, decimals: Int, unit: String): String {
        val number = String.format(Locale.getDefault(), "%.${decimals.coerceAtLeast(0)}f", value)
        return if (unit.isEmpty()) number else "$number $unit"
    }
}

/** An amount with [decimals] decimals followed by its [currencyCode] ([HashCombiner.formatDouble]). */
fun Double.formatDouble(decimals: Int, currencyCode: String): String = HashCombiner.formatDouble(this, decimals, currencyCode)
