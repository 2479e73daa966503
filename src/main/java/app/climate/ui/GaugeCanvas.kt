/*
 * Draws a horizontal gauge: a faint full-width gradient track, a solid gradient fill whose width
 * is progressState times the canvas width, tick marks below the track, and a round knob at the
 * fill's end. Because the class is a (DrawScope) -> Unit, an instance can be passed wherever a
 * draw lambda is expected. progress only turns the fill and knob on or off; it is not used as the
 * fraction.
 */
package app.climate.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.torvetro.ui.CamColorScheme
import app.torvetro.ui.onSurface
import app.torvetro.ui.primary

class GaugeCanvas(
    val startColor: Color,
    val endColor: Color,
    val progress: Double?,
    val palette: CamColorScheme,
    val textStyle: MutableFloatState,
    val progressState: State<Float>,
) : (DrawScope) -> Unit {

    override fun invoke(draw: DrawScope) {
        val cw = draw.size.width
        // Every draw writes the measured canvas width in pixels into textStyle.
        textStyle.floatValue = cw
        val top = draw.size.height / 2f
        // Track thickness is 8dp / 1.5, so at density 2 it is 16 / 1.5 ≈ 10.67 px. A corner radius
        // of h on a height of h gives fully rounded ends.
        val h = with(draw) { 8.dp.toPx() } / 1.5f

        draw.drawRoundRect(
            brush = Brush.horizontalGradient(
                listOf(
                    startColor.copy(alpha = 0.32f),
                    endColor.copy(alpha = 0.32f)
                )
            ),
            topLeft = Offset(0f, top - h / 2),
            size = Size(draw.size.width, h),
            cornerRadius = CornerRadius(h, h),
        )

        // ── Dolgu ──────────────────────────────────────────────────────
        if (progress != null) {
            // endX stretches the gradient over the whole track width, so a partial fill shows only
            // the left part of the colour ramp instead of squeezing the whole ramp into the filled
            // length.
            draw.drawRoundRect(
                brush = Brush.horizontalGradient(
                    listOf(startColor, endColor),
                    endX = draw.size.width
                ),
                topLeft = Offset(0f, top - h / 2),
                size = Size(
                    draw.size.width * progressState.value,
                    h
                ),
                cornerRadius = CornerRadius(h, h),
            )
        }

        // ── Bölüm ayraçları ───────────────────────────────────────────
        for (i in 0..16) {
            val x = draw.size.width * i / 16
            // Long ticks fall where (i + 17) % 5 == 0, which within 0..16 means i = 3, 8 and 13.
            // Long ticks are 22dp/1.5 at alpha 0.7, and the others are 12dp/1.5 at alpha 0.35. At
            // a width of 320 px, i = 3 sits at x = 60.
            val t = with(draw) { (if ((i + 17) % 5 == 0) 22 else 12).dp.toPx() } / 1.5f
            val alpha = if ((i + 17) % 5 == 0) 0.7f else 0.35f
            draw.drawLine(
                color = palette.onSurface.copy(alpha = alpha),
                start = Offset(x, top + h + 4f),
                end = Offset(x, top + h + 4f + t),
                strokeWidth = 2f
            )
        }

        // ── Parlak uç noktası ─────────────────────────────────────────
        if (progress != null) {
            val lx = draw.size.width * progressState.value
            val outerR = with(draw) { 15.dp.toPx() } / 1.5f
            // A black circle 3 px larger and 2 px lower is drawn first, so it shows as a shadow
            // behind the knob.
            draw.drawCircle(
                color = Color.Black.copy(alpha = 0.25f),
                radius = outerR + 3f,
                center = Offset(lx, top + 2f)
            )
            draw.drawCircle(
                color = palette.primary,
                radius = outerR,
                center = Offset(lx, top)
            )
        }
    }
}
