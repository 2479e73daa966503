package app.ui2

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

/** Drawing helpers of the car outline drawn on a design canvas scaled by a ratio. */
object ScreenContentLambda3 {
    /**
     * Draws the rounded rectangle at ([x], [y]) of [width] x [height] with corner [radius], all in
     * design units multiplied by [scale]; filled in [color], or outlined [strokeWidth] design units
     * wide when that is given.
     */
    @JvmStatic
    fun drawStrokeArc(
        scope: DrawScope,
        scale: Float,
        x: Int,
        y: Int,
        width: Int,
        height: Int,
        radius: Int,
        color: Color,
        strokeWidth: Float?,
    ) {
        scope.drawRoundRect(
            color = color,
            topLeft = Offset(x * scale, y * scale),
            size = Size(width * scale, height * scale),
            cornerRadius = CornerRadius(radius * scale, radius * scale),
            style = if (strokeWidth != null) Stroke(strokeWidth * scale) else Fill,
        )
    }
}
