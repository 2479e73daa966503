package app.transfer

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

// DrawScope's draw calls with their compiled default masks, called as DrawArea.x(scope, ...) (DrawArea = DrawScope).

private fun set(mask: Int, bit: Int) = mask and (1 shl bit) != 0

/** drawLine(brush, start, end, strokeWidth, cap, alpha). */
internal fun DrawScope.Companion.drawLine(scope: DrawScope, brush: Brush, start: Long, end: Long, strokeWidth: Float, cap: Int, alpha: Float, mask: Int) {
    scope.drawLine(
        brush = brush,
        start = Offset(start),
        end = Offset(end),
        strokeWidth = if (set(mask, 3)) Stroke.HairlineWidth else strokeWidth,
        cap = if (set(mask, 4)) Stroke.DefaultCap else when (cap) {
            1 -> StrokeCap.Round
            2 -> StrokeCap.Square
            else -> StrokeCap.Butt
        },
        alpha = if (set(mask, 6)) 1.0f else alpha,
    )
}

/** drawRoundRect(color, topLeft, size, cornerRadius, style, alpha). */
internal fun DrawScope.Companion.drawRoundRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, alpha: Float, mask: Int) =
    f0.d_2.r(scope, color, topLeft, size, cornerRadius, style, alpha, mask)

/** drawRoundRect(brush, topLeft, size, cornerRadius, style). */
internal fun DrawScope.Companion.drawRoundRectBrush(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, mask: Int) {
    val origin = if (set(mask, 1)) Offset.Zero else Offset(topLeft)
    scope.drawRoundRect(
        brush = brush,
        topLeft = origin,
        size = if (set(mask, 2)) Size(scope.size.width - origin.x, scope.size.height - origin.y) else Size(size),
        cornerRadius = if (set(mask, 3)) CornerRadius.Zero else CornerRadius(cornerRadius),
        style = if (set(mask, 5)) Fill else style!!,
    )
}
