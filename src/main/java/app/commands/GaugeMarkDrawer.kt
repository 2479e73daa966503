/*
 * Supplies a DrawScope lambda for a horizontal gauge. It paints the background, then a fill bar
 * with rounded ends from the left edge, then a thin vertical mark. The fill and the mark each
 * depend on their own nullable percent and are skipped when it is null.
 */
package app.commands

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class GaugeMarkDrawer(
    private val backgroundColor: Color,
    private val fillPercent: Double?,
    private val fillColor: Color,
    private val markPercent: Double?,
    private val markColor: Color
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            drawRect(backgroundColor)
            fillPercent?.let { percent ->
                val width = size.width
                // The percent becomes a 0..1 fraction and is clamped. With width 200, 40 gives an
                // end of 80, and 150 clamps to the full 200.
                val end = (percent / 100).toFloat().coerceIn(0.0f, 1.0f) * width
                // A radius of half the height gives the fill fully rounded ends.
                val radius = size.height / 2
                drawRoundRect(
                    color = fillColor,
                    size = Size(end, size.height),
                    cornerRadius = CornerRadius(radius, radius)
                )
            }
            markPercent?.let { percent ->
                val markX = size.width * (percent / 100).toFloat()
                // the mark is centered on its position
                val offset = Offset(markX - (1.5f / 1.5f).dp.toPx(), 0.0f)
                drawRect(
                    color = markColor,
                    topLeft = offset,
                    size = Size((3f / 1.5f).dp.toPx(), size.height)
                )
            }
        }
    }
}
