/*
 * Supplies a DrawScope lambda that draws a power bar over range.min..range.max. The bar is filled
 * from the zero point to the value, in positive or negative color, and a thin marker is drawn at
 * zero. The marker is drawn last, so it stays visible on top of the fill.
 */
package app.commands

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.min

class SliderBarDrawer(
    private val backgroundColor: Color,
    private val range: PowerRange,
    private val value: Double?,
    private val positiveColor: Color,
    private val negativeColor: Color,
    private val markerColor: Color
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            drawRect(backgroundColor)
            val width = size.width
            val low = range.min
            val high = range.max
            // x position of zero on the bar
            val zeroX = (-low / (high - low)).toFloat() * width
            value?.let { kilowatt ->
                val barWidth = size.width
                // With range -50..150 and width 200, a value of 100 maps to 150, giving a fill
                // from 50 with length 100. A value of -80 clamps to 0, giving a fill from 0 with
                // length 50.
                val valueX = ((kilowatt - low) / (high - low)).toFloat().coerceIn(0.0f, 1.0f) * barWidth
                val start = min(zeroX, valueX)
                val length = abs(valueX - zeroX)
                // Zero itself counts as positive, although its fill length is zero.
                val color = if (kilowatt >= 0.0) positiveColor else negativeColor
                val radius = size.height / 2
                drawRoundRect(
                    color = color,
                    topLeft = Offset(start, 0.0f),
                    size = Size(length, size.height),
                    cornerRadius = CornerRadius(radius, radius)
                )
            }
            // The marker is 2/1.5 ≈ 1.33 dp wide and shifted half that left, so it sits centered
            // on zeroX.
            val offset = Offset(zeroX - (1f / 1.5f).dp.toPx(), 0.0f)
            drawRect(
                color = markerColor,
                topLeft = offset,
                size = Size((2f / 1.5f).dp.toPx(), size.height)
            )
        }
    }
}
