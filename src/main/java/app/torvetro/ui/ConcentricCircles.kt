package app.torvetro.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * The ring effect under a rounded shape: [count] outlines around [rect] (corner radius [radius]), each one
 * [spacing] px further out and fainter, in [color]; drawn before the shape, so the shape covers their inside.
 */
internal fun DrawScope.drawConcentricCircles(rect: Rect, radius: Float, color: Color, spacing: Float, count: Int) {
    if (count <= 0) return
    val stroke = Stroke(width = (spacing / 3f).coerceAtLeast(1f))
    for (i in 1..count) {
        val grow = spacing * i
        val ring = rect.inflate(grow)
        drawRoundRect(
            color = color.copy(alpha = color.alpha * (count - i + 1) / (count + 1)),
            topLeft = Offset(ring.left, ring.top),
            size = Size(ring.width, ring.height),
            cornerRadius = CornerRadius(radius + grow, radius + grow),
            style = stroke,
        )
    }
}
