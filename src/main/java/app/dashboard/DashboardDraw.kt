package app.dashboard

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Readings and glyph drawing of the dashboard's panel frames. */
object DashboardDraw {
    /** The gear strip's four slots, left to right. */
    @JvmField
    val GEAR_ORDER: List<String> = listOf("P", "R", "N", "D")

    /** The 12 V battery's voltage (the dial signal "aku12v"), or null when it is not read. */
    @JvmStatic
    fun auxVoltage(data: GaugeData): Float? =
        data.extra.sinyaller["aku12v"]?.takeIf { it.isFinite() }?.toFloat()

    /** Draws the 24-unit icon path [pathData] with its top left at ([x], [y]), scaled by [scale], in the raw colour [color]. */
    @JvmStatic
    fun drawText(scope: DrawScope, pathData: String, x: Float, y: Float, scale: Float, color: Long) {
        scope.drawPathIcon(pathData, x, y, scale, Color(color.toULong()))
    }
}
