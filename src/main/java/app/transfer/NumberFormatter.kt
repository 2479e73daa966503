/*
 * Formats numbers for display according to a language code. Distances and percentages are rounded
 * half-up to whole numbers and then grouped by groupDigits, and null or non-finite input gives an
 * em dash. groupDigits looks up the separator by code, then by the display name from AppLanguages,
 * and otherwise uses a comma. A table of AM/PM marker pairs per language is also kept here.
 */
package app.transfer

import app.i18n.AppLanguages
import app.trip.DistanceUnit
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs

object NumberFormatter {
    // AM/PM markers per language.
    @JvmField
    val amPmMarkers: Map<String, Pair<String, String>> = hashMapOf(
        "tr" to ("ÖÖ" to "ÖS"),

        "en" to ("am" to "pm"),
        "de" to ("AM" to "PM"),
        "pt" to ("AM" to "PM"),
        "pl" to ("AM" to "PM"),

        // Non-Latin scripts carry their day/night markers.
        "ar" to ("ص" to "م"),
        "ko" to ("오전" to "오후"),

        // Locales that append a period to each letter.
        "nl" to ("a.m." to "p.m."),
        "es" to ("a.\u00a0m." to "p.\u00a0m."),

        "fr" to ("AM" to "PM"),
        "ru" to ("AM" to "PM"),
        "th" to ("ก่อนเที่ยง" to "หลังเที่ยง"),
        "zh" to ("上午" to "下午"),

        "ms" to ("PG" to "PTG"),

        "id" to ("AM" to "PM"),
        "az" to ("AM" to "PM"),
    )

    /**
     * Keyed by language code. French uses a narrow no-break space and Russian an ordinary no-break
     * space, so grouped numbers do not break across lines.
     */
    @JvmField
    val groupingSeparators: Map<String, String> = hashMapOf(
        "tr" to ".",
        "de" to ".",
        "pt" to ".",
        "nl" to ".",

        "pl" to " ",


        // English, Arabic, Korean use the comma as the grouping separator.
        "en" to ",",
        "ar" to ",",
        "ko" to ",",

        "es" to ".",

        "fr" to "\u202F",

        "ru" to "\u00A0",

        "th" to ",",

        "zh" to ",",

        "ms" to ",",

        "id" to ".",
        "az" to ".",
    )

    @JvmStatic
    fun formatDistance(distance: Double?, state: CanvasState): String {
        val value = distance?.takeIf { it.isFinite() } ?: return EM_DASH
        // Dividing by 1.609344 km per mile converts for the MIL unit; for example, 10 becomes
        // 6.21, which is shown as 6.
        val displayed = if (state.units.mesafe == DistanceUnit.MIL) value / 1.609344 else value
        // Rounding the magnitude and then restoring the sign rounds halves away from zero, so -2.5
        // becomes -3, not -2.
        val whole = BigDecimal(abs(displayed)).setScale(0, RoundingMode.HALF_UP).toLong()
        val signed = if (displayed < 0) -whole else whole
        return groupDigits(signed, state.language)
    }

    private const val EM_DASH = "\u2014"

    @JvmStatic
    fun groupDigits(value: Long, locale: String): String {
        val digits = abs(value).toString()
        // Polish and Spanish only group from five digits.
        val withSeparators = when {
            locale == "pl" || locale == "es" -> digits.length > 4
            else -> digits.length > 3
        }
        val grouped = if (!withSeparators) digits else {
            // Unknown codes are tried again by their AppLanguages display name, then fall back to
            // a comma.
            val separator = groupingSeparators[locale]
                ?: groupingSeparators[AppLanguages.displayNameOf(locale)] ?: ","
            // Reversing, cutting into threes and reversing back groups the digits from the right:
            // 1234567 becomes "7654321", then "765,432,1", then "1,234,567".
            digits.reversed()
                .chunked(3)
                .joinToString(separator)
                .reversed()
        }
        return if (value < 0) "-" + grouped else grouped
    }

    /**
     * Pads 0 to 9 with a leading zero, so 7 gives "07"; 10 and above are returned unchanged.
     */
    @JvmStatic
    fun twoDigits(value: Int): String =
        if (value < 10) "0$value" else value.toString()

    @JvmStatic
    fun formatThreeDecimals(value: Double): String {
        // setScale keeps trailing zeros, so 2.5 gives "2.500". BigDecimal(Double) takes the exact
        // binary value, so halfway cases are judged on that value.
        val rounded = BigDecimal(abs(value)).setScale(3, RoundingMode.HALF_UP).toPlainString()
        return if (value < 0) "-$rounded" else rounded
    }

    @JvmStatic
    fun formatPercent(percent: Double?, state: CanvasState): String {
        val value = percent?.takeIf { it.isFinite() } ?: return EM_DASH
        val whole = BigDecimal(abs(value)).setScale(0, RoundingMode.HALF_UP).toLong()
        val signed = if (value < 0) -whole else whole
        val grouped = groupDigits(signed, state.language)
        // Turkish puts the sign first, as in "%42". Arabic wraps it in left-to-right marks, while
        // French, German, Spanish and Russian put a no-break space before it.
        return when (state.language) {
            "tr" -> "%$grouped"
            "ar" -> grouped + '\u200E'.toString() + "%" + '\u200E'
            "fr", "de", "es", "ru" -> grouped + '\u00A0'.toString() + "%"
            else -> "$grouped%"
        }
    }

}
