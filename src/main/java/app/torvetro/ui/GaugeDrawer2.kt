/*
 * Draws a horizontal percentage gauge on a Compose canvas. It uses a percent and two colors passed
 * as packed Long values, and all geometry is derived from the canvas size.
 */
package app.torvetro.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class GaugeDrawer2(
    private val percent: Double,
    private val trackColor: Long,
    private val fillColor: Long,
) : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        // Battery-shaped gauge: an outlined body, a tip on the right and a fill bar inside.
        val tipWidth = canvas.size.width * 0.08f
        // The tip takes 8% of the width and the body the rest. For example, a 100x40 px canvas
        // gives an 8 px tip and a 92x40 body.
        val body = Size(canvas.size.width - tipWidth, canvas.size.height)
        val stroke = with(canvas) { 1.5.dp.toPx() }
        val corner = canvas.size.height * 0.24f
        val halfStroke = stroke / 2
        // The outline is inset by half the stroke, so a stroke centered on the path stays inside
        // the body.
        canvas.drawRoundRect(
            color = Color(trackColor.toULong()),
            topLeft = Offset(halfStroke, halfStroke),
            size = Size(body.width - stroke, body.height - stroke),
            cornerRadius = CornerRadius(corner, corner),
            style = Stroke(width = stroke),
        )
        // The tip starts just past the body and is vertically centered, spanning 30% to 70% of the
        // height.
        canvas.drawRoundRect(
            color = Color(trackColor.toULong()),
            topLeft = Offset(body.width + halfStroke, canvas.size.height * 0.3f),
            size = Size(tipWidth - halfStroke, canvas.size.height * 0.4f),
            cornerRadius = CornerRadius(tipWidth / 2, tipWidth / 2),
        )
        // The fill is inset on every side by 1.5 dp of gap plus the full stroke width.
        val start = with(canvas) { 1.5.dp.toPx() } + stroke
        val pathLen = body.width - 2 * start
        // The percent is clamped to 0..100. For example, at 2x density the stroke is 3 px and
        // start is 6 px. A 92 px body then gives pathLen 80, so 50 percent yields a 40 px fill.
        val fillLen = (percent / 100.0).toFloat().coerceIn(0f, 1f) * pathLen
        // At 0 percent or below, nothing is drawn inside the outline.
        if (fillLen > 0f) {
            canvas.drawRoundRect(
                color = Color(fillColor.toULong()),
                topLeft = Offset(start, start),
                size = Size(fillLen, body.height - 2 * start),
                cornerRadius = CornerRadius(corner * 0.5f, corner * 0.5f),
            )
        }
    }
}
