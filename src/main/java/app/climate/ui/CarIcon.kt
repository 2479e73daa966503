package app.climate.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * The drawing helpers of the climate outlet icon (CarIconPainter): points, the air-flow arrows and
 * the seated figure's limbs, all given in the icon's 60x48 viewport units and placed with the
 * painter's scale and origin.
 */
object CarIcon {

    /** Maps a viewport point onto the canvas. */
    fun point(originX: Float, scale: Float, originY: Float, x: Float, y: Float): Offset =
        Offset(originX + x * scale, originY + y * scale)

    /** An air-flow arrow from [from] to [to] (viewport units), with its head at [to]. */
    fun drawArrow(scope: DrawScope, scale: Float, originX: Float, originY: Float, from: Offset, to: Offset, color: Color) {
        val start = point(originX, scale, originY, from.x, from.y)
        val end = point(originX, scale, originY, to.x, to.y)
        val width = 2.6f * scale
        scope.drawLine(color, start, end, width, StrokeCap.Round)
        // Two head strokes 4 units long, 30 degrees either side of the shaft.
        val angle = atan2(end.y - start.y, end.x - start.x)
        val head = 4f * scale
        for (side in floatArrayOf(-0.5236f, 0.5236f)) {
            val a = angle + Math.PI.toFloat() + side
            scope.drawLine(color, end, Offset(end.x + cos(a) * head, end.y + sin(a) * head), width, StrokeCap.Round)
        }
    }

    /** One limb of the seated figure: a round-capped stroke [width] units thick from (x1, y1) to (x2, y2). */
    fun drawSegment(
        scope: DrawScope, color: Color, scale: Float, originX: Float, originY: Float,
        x1: Float, y1: Float, x2: Float, y2: Float, width: Float,
    ) {
        scope.drawLine(
            color,
            point(originX, scale, originY, x1, y1),
            point(originX, scale, originY, x2, y2),
            width * scale,
            StrokeCap.Round,
        )
    }
}
