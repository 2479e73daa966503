package app.dashboard

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText

/**
 * The road dial's text helpers that callers reach as `DashboardRenderer.x` or `with(DashboardRenderer)`. The
 * dashboard renderer's functions are top-level (file facade "DashboardRenderer" for Java), so the Kotlin name is a
 * type alias of this object.
 */
object DashboardRendererCalls {
    /** Draws [text] in [style] with the point ([anchorX], [anchorY]) of its box (0 = left/top, 1 = right/bottom) at [at]. */
    fun DrawScope.drawCenteredText(
        measurer: TextMeasurer,
        text: String,
        at: Offset,
        style: TextStyle,
        anchorX: Float = 0.5f,
        anchorY: Float = 0.5f,
    ) {
        val layout = measurer.measure(text, style)
        drawText(layout, topLeft = Offset(at.x - layout.size.width * anchorX, at.y - layout.size.height * anchorY))
    }

    /** The same with the scope first and the compiled default mask (bit 5: [anchorY] left at its default). */
    @JvmStatic
    fun drawCenteredText(scope: DrawScope, measurer: TextMeasurer, text: String, at: Offset, style: TextStyle, anchorX: Float, defaults: Int) =
        scope.drawCenteredText(measurer, text, at, style, anchorX)

    /**
     * The fill of a side trail (the battery side in IndicatorDrawer): a gradient along the trail from its start
     * to its end, faint [ColorPalette.regen] at the start into the full regen green at the end.
     */
    fun createBackgroundBrush(geometry: ArrowGeometry, palette: ColorPalette, left: Boolean): Brush =
        Brush.linearGradient(
            listOf(palette.regen.copy(alpha = palette.regen.alpha * 0.35f), palette.regen),
            start = geometry.interpolatedPoint(0f, left),
            end = geometry.interpolatedPoint(1f, left),
        )
}

/** Kotlin callers' name for [DashboardRendererCalls]. */
typealias DashboardRenderer = DashboardRendererCalls
