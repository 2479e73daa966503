/*
 * Paints the gauge background: a solid fill, then a radial glow centred on the "hiz" shape that
 * fades from the primary colour to transparent.
 */
package app.dashboard

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class GaugeDrawAction(
    val backgroundColor: Color, val styles: DialLookup, val compact: Boolean,
    val palette: CarColors, val thinStroke: Boolean
) : (DrawScope) -> Unit {
    override fun invoke(d: DrawScope) {
        d.drawRect(backgroundColor)
        val res = styles.findShape("hiz").center
        // The glow radius is 500 px when compact, else 420. Its starting alpha is 0.07 with
        // thinStroke, else 0.10.
        val r = if (compact) 500f else 420f
        val lw = if (thinStroke) 0.07f else 0.10f
        d.drawCircle(
            brush = Brush.radialGradient(
                0f to palette.primary.copy(alpha = lw),
                1f to Color.Transparent,
                center = res, radius = r
            ), radius = r, center = res
        )
    }
}
