package app.dashboard

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Draws the dashboard's small icons given as SVG path data in a 24-unit box ([drawPathIcon]). */
object GlyphPainter {
    /** Fills [pathData] with its box's top-left at ([left], [top]), scaled by [scale], in the packed colour [color]. */
    @JvmStatic
    fun drawGlyph(scope: DrawScope, pathData: String, left: Float, top: Float, scale: Float, color: Long) {
        scope.drawPathIcon(pathData, left, top, scale, Color(color.toULong()))
    }
}
