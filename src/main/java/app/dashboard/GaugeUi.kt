package app.dashboard

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The dashboard's UI helpers that callers reach as `GaugeUi.x`. */
object GaugeUi {
    /** [value] with [decimals] fraction digits in the app language's number format. */
    @JvmStatic
    fun formatDecimal(decimals: Int, value: Double): String = formatNumber(decimals, value)

    /** The dashboard's tabular-figure style ([tabularNumStyleWithDefaults]). */
    @JvmStatic
    fun tabularNumStyleWithDefaults(fontSizePt: Int, weight: Int, letterSpacingEm: Float, color: Color): TextStyle =
        app.dashboard.tabularNumStyleWithDefaults(fontSizePt, weight, letterSpacingEm, color)

    /**
     * The same style called with a packed colour and a default mask, as compiled callers pass it:
     * bit 4 of [defaults] takes the default letter spacing (0); bit 16 marks [flag] as not given.
     */
    @JvmStatic
    fun tabularNumStyleWithDefaults(
        fontSizePt: Int,
        weight: Int,
        letterSpacingEm: Float,
        color: Long,
        flag: Boolean,
        defaults: Int,
    ): TextStyle = tabularNumStyleWithDefaults(
        fontSizePt, weight, if (defaults and 4 != 0) 0f else letterSpacingEm, Color(color.toULong()),
    )

    /** The dashboard's tabular-figure style ([app.dashboard.tabularNumStyle]). */
    @JvmStatic
    fun tabularNumStyle(fontSize: Int, weight: Int = 400, letterSpacing: Float = 0f, color: Color): TextStyle =
        tabularNumStyleWithDefaults(fontSize, weight, letterSpacing, color)
}
