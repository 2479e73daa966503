/*
 * Holds a fixed list of trim keywords and reduces text to lowercase ASCII letters for comparison.
 */
package app.trip

import java.util.Locale

object TextNormalizer {

    val keywords: List<String> = listOf(
        "Design", "Excellence", "Performance", "Comfort", "Premium",
        "Active", "Boost",
    )

    /**
     * Example: "Design 2.0" becomes "design"; digits, spaces and letters such as ü are dropped.
     */
    fun normalizeKey(s: String): String {
        val sb = StringBuilder()
        for (ch in s.lowercase(Locale.ROOT)) {
            if (ch in 'a'..'z') {
                sb.append(ch)
            }
        }
        return sb.toString()
    }
}
