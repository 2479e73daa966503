/*
 * Draws a glowing indicator bar along the bottom edge of the given area. It first paints a radial
 * gradient clipped to the area and squashed into a flat ellipse, then a glow around a short
 * rounded bar, then the bar itself. The gauge's fraction sets how strong both glows are, and the
 * bar is drawn last so it sits on top.
 */
package app.torvetro.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.scale
import app.climate.theme.sdp

/**
 * Used as a draw callback that takes the scope and the size to fill.
 */
class GaugeDrawLambda(val gauge: OptionColors, val color: Color) : (DrawScope, Size) -> Unit {

    override operator fun invoke(drawScope: DrawScope, area: Size) {
        with(drawScope) {
            val rect = Rect(Offset.Zero, area)
            val bottom = rect.bottom
            clipRect(rect.left, rect.top, rect.right, bottom) {
                // The gradient radius equals the area height, so the glow reaches the top edge
                // before the vertical scale of 0.9 pulls it slightly lower.
                val radius = rect.height
                // Stretch the round glow into a flat ellipse along the bottom edge
                val scaleX = rect.width * 0.7f / radius
                // Scaling about the bottom centre keeps the gradient anchored to the bar. For a
                // 200 by 50 area, scaleX is 200 × 0.7 / 50 = 2.8, so the glow spans 140 px on each
                // side of centre and stands 45 px high.
                val pivot = Offset(rect.center.x, bottom)
                scale(scaleX, 0.9f, pivot) {
                    drawCircle(
                        brush = Brush.radialGradient(
                            0.0f to color.copy(alpha = gauge.fraction),
                            1.0f to Color.Transparent,
                            center = Offset(rect.center.x, bottom),
                            radius = radius,
                        ),
                        radius = radius,
                        center = Offset(rect.center.x, bottom),
                    )
                }
            }
            // The bar covers 52% of the width and is centred, so a 200 px area gives a bar from x
            // = 48 to x = 152, resting on the bottom edge.
            val barWidth = rect.width * 0.52f
            val barHeight = 4.sdp.toPx()
            val halfWidth = barWidth / 2.0f
            val bar = Rect(rect.center.x - halfWidth, bottom - barHeight, rect.center.x + halfWidth, bottom)
            // A low gauge dims the glow. With a fully opaque colour, a fraction of 0.1 gives alpha
            // 0.45, while 0.2 or more gives 0.8.
            drawGlow(
                bar,
                barHeight,
                color.copy(alpha = color.alpha * (if (gauge.fraction < 0.2f) 0.45f else 0.8f)),
                8.sdp.toPx(),
                -2.sdp.toPx(),
            )
            // Half the bar height as the corner radius gives fully rounded pill ends.
            val cornerRadius = barHeight / 2.0f
            drawRoundRect(color, bar.topLeft, bar.size, CornerRadius(cornerRadius, cornerRadius))
        }
    }
}
