package app.torvetro.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/** A plain themed card: the theme's vertical gradient in [rect] with corners of [radius], edged in its border colour. */
fun DrawScope.drawThemedCard(theme: OptionColors, rect: Rect, radius: Float) {
    drawRoundRect(Brush.verticalGradient(theme.backgroundColors, rect.top, rect.bottom), rect.topLeft, rect.size, CornerRadius(radius, radius))
    drawRoundRect(theme.borderColor, rect.topLeft, rect.size, CornerRadius(radius, radius), style = Stroke(1.5f))
}

/**
 * A soft glow of [color] around [rect] (corners of [radius]), moved down by [offsetY] px: rounded
 * rects widening out to [blur] px, each faint, so the glow fades outwards.
 */
fun DrawScope.drawCardGlow(rect: Rect, radius: Float, color: Color, blur: Float, offsetY: Float) {
    if (blur <= 0f) return
    val steps = 4
    val layer = color.copy(alpha = color.alpha / (steps + 1))
    for (i in steps downTo 1) {
        val spread = blur * i / steps
        drawRoundRect(
            layer,
            Offset(rect.left - spread, rect.top + offsetY - spread),
            Size(rect.width + 2 * spread, rect.height + 2 * spread),
            CornerRadius(radius + spread, radius + spread),
        )
    }
}

/** The glow under a gauge bar ([GaugeDrawLambda]); same drawing as [drawCardGlow]. */
fun DrawScope.drawGlow(rect: Rect, radius: Float, color: Color, blur: Float, offsetY: Float) =
    drawCardGlow(rect, radius, color, blur, offsetY)
