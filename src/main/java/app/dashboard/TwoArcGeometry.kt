package app.dashboard

import androidx.compose.ui.geometry.Offset

/**
 * The two-arc dial's geometry (DashboardRenderer, 1920 x 720 design space): the left (speed) arc runs from
 * [bottomPoint] (fraction 0) through [middlePoint] to [topPoint] (fraction 1), bulging toward the screen edge;
 * the right (power) arc mirrors it across x = 960. With [showBars] a six-segment bar runs inside each arc,
 * [arcGap] in from it. The wide (Seal) cluster spreads the arcs further apart. DashboardRenderer imports this
 * class as GaugeGeometry (the perspective GaugeGeometry.java keeps that name).
 */
class TwoArcGeometry(val showBars: Boolean, val wide: Boolean) {
    val topPoint: Offset = if (wide) Offset(330f, 150f) else Offset(380f, 170f)
    val middlePoint: Offset = if (wide) Offset(170f, 400f) else Offset(230f, 400f)
    val bottomPoint: Offset = if (wide) Offset(330f, 650f) else Offset(380f, 630f)

    /** Space between an arc's inner edge and what sits inside it (bars, map). */
    val arcGap: Float = 18f
    val arcWidth: Float = 10f
    val barWidth: Float = 14f

    /** How far the arc's gradient runs toward the centre. */
    val gradientRadius: Float = if (wide) 520f else 460f
    val labelFontSize: Int = if (wide) 22 else 20
    val digitWidth: Float = if (wide) 64f else 58f
    val digitHalfHeight: Float = if (wide) 16f else 14f
    val topLineLength: Float = 120f
    val bottomLineLength: Float = 160f

    // Quadratic curve through the three points: its control point puts the curve on middlePoint at t = 0.5.
    private val control = Offset(2f * middlePoint.x - (bottomPoint.x + topPoint.x) / 2f, 2f * middlePoint.y - (bottomPoint.y + topPoint.y) / 2f)

    /** The left arc's point at [fraction] (0 bottom .. 1 top), mirrored for the [right] arc. */
    fun arcPoint(fraction: Float, right: Boolean): Offset {
        val t = fraction.coerceIn(0f, 1f)
        val u = 1f - t
        val x = u * u * bottomPoint.x + 2f * u * t * control.x + t * t * topPoint.x
        val y = u * u * bottomPoint.y + 2f * u * t * control.y + t * t * topPoint.y
        return Offset(if (right) 1920f - x else x, y)
    }

    /** The bar's outer edge at [fraction]: the arc point moved [arcGap] plus half the arc's width inward. */
    fun barPoint(fraction: Float, right: Boolean): Offset {
        val p = arcPoint(fraction, right)
        val inset = arcGap + arcWidth / 2f
        return Offset(if (right) p.x - inset else p.x + inset, p.y)
    }
}
