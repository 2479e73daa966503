/*
 * Draws one of three pictures on a DrawScope, chosen by `kind`. Kind 0 draws both ring tracks with
 * tick marks, kind 1 draws two series from a sample list, and kind 2 draws a dashed circle with a
 * progress arc over it. The two Long colours are used by every kind. `source` is cast to a
 * RingGeometry, a sample list or an Animatable depending on `kind`, so the constructor's `kind`
 * and `source` type must agree.
 */
package app.dashboard

import android.graphics.DashPathEffect
import app.data.Sample
import app.plot.ValueSelector
import app.screens.ChartDrawing
import app.screens.Extensions
import app.units.Scaled

class DialRenderer : Function1<Any?, Any?> {
    val kind: Int
    val color: Long
    val source: Any?
    val trackColor: Long

    /**
     * Always builds the progress-circle kind (2) around the given Animatable.
     */
    constructor(color: Long, animatable: androidx.compose.animation.core.Animatable<*, *>, trackColor: Long) {
        kind = 2
        this.color = color
        source = animatable
        this.trackColor = trackColor
    }

    /**
     * Generic constructor: the caller chooses `kind`, and nothing here checks that `source` has
     * the type that branch casts it to.
     */
    constructor(source: Any?, color: Long, trackColor: Long, kind: Int) {
        this.kind = kind
        this.source = source
        this.color = color
        this.trackColor = trackColor
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                val scope = input as androidx.compose.ui.graphics.drawscope.DrawScope
                for (b in B3.q.U(*arrayOf(false, true)) as List<Boolean>) {
                    val right = b
                    val geometry = source as RingGeometry
                    f0.d_2.l(scope, geometry.arcPath(1.0f, right), color, 0.0f, null, 60)
                    // The right side spans 0 to 300 degrees in steps of 25 (13 ticks). The left
                    // spans 0 to 260 in steps of 10 (27 ticks). Both ends are included, because
                    // the loop test is `<=`.
                    val maxAngle = if (right) 300 else 260
                    val step = if (right) 25 else 10
                    val majorTicks = if (right) RingDrawing.rightMajorTicks else RingDrawing.leftMajorTicks
                    var angle = 0
                    while (angle <= maxAngle) {
                        val degrees = angle.toFloat()
                        val start = geometry.pointAt(
                            if (right) RingDrawing.rightAngle(degrees) else RingDrawing.leftAngle(degrees),
                            right
                        )
                        val major = majorTicks.contains(angle)
                        val lengthFactor = if (major) 0.5f else 0.26f
                        // Major ticks are 0.5 of the radius and minor ones 0.26, negated on the
                        // right side. For example, radius 100 gives a major length of −50 on the
                        // right and +50 on the left.
                        val length = geometry.radius * lengthFactor * (if (right) -1.0f else 1.0f)
                        val end = b3.x_2.A(c0.b_2.e(start) + length, c0.b_2.f(start))
                        // Major ticks get width 2 and minor ticks 1.2, and all ticks use
                        // trackColor.
                        val width = if (major) 2.0f else 1.2f
                        f0.d_2.o(scope, trackColor, start, end, width, 0, null, 496)
                        angle += step
                    }
                }
                return unit
            }
            1 -> {
                val scope = input as androidx.compose.ui.graphics.drawscope.DrawScope
                val samples = source as List<*>
                val lastIndex = (B3.p_2.B0(samples) as Sample).index
                // The x span is the last sample's index, floored at 1. A last index of 0 therefore
                // gives 1.0 instead of a zero range.
                val xRange = (if (lastIndex < 1) 1 else lastIndex).toFloat()
                // Only non-null values are collected, and that list feeds the maximum.
                val values = ArrayList<Double>()
                val iterator = samples.iterator()
                while (iterator.hasNext()) {
                    val value = (iterator.next() as Sample).value
                    if (value != null) {
                        values.add(value)
                    }
                }
                // When this result is null, both series are skipped and nothing is drawn.
                val max = B3.p_2.E0(values) as Double?
                if (max != null) {
                    val top = Extensions.atLeast(max, 1.0)
                    // The first series uses selector 0, a fixed top of 100, `color` passed with
                    // 0.6 and width 1.5. The second uses selector 1, the data-derived top,
                    // trackColor and width 2.5.
                    ChartDrawing.drawSeries(samples, scope, xRange, ValueSelector(0), 100.0, d0.u_2.c(0.6f, color), 1.5f)
                    ChartDrawing.drawSeries(samples, scope, xRange, ValueSelector(1), top, trackColor, 2.5f)
                }
                return unit
            }
            else -> {
                val scope = input as androidx.compose.ui.graphics.drawscope.DrawScope
                // The stroke is 2 scaled by Scaled.toPx with factor 1.5. topLeft is inset by half
                // of it and the size is reduced by the whole width on each axis. For example,
                // width 3 gives an inset of 1.5 and a size of (w − 3, h − 3).
                val strokeWidth = Scaled.toPx(2, 1.5f, scope)
                val half = strokeWidth / 2
                val topLeft = b3.x_2.A(half, half)
                val arcSize = b3.o_2.l(c0.e_2.d(scope.size.packedValue) - strokeWidth, c0.e_2.b(scope.size.packedValue) - strokeWidth)
                // The DashPathEffect intervals alternate on and off lengths: 6 on, then 5 off,
                // both scaled the same way.
                val intervals = floatArrayOf(Scaled.intToPx(6, 1.5f, scope), Scaled.intToPx(5, 1.5f, scope))
                val effect = DashPathEffect(intervals, 0.0f)
                val pathEffect = d0.j_2(effect)
                val dashed = f0.h_2(strokeWidth, 0.0f, 0, 0, pathEffect, 14)
                f0.d_2.J(scope, color, 0.0f, 360.0f, false, topLeft, arcSize, 0.0f, dashed, 832)
                val animatable = source as androidx.compose.animation.core.Animatable<*, *>
                // The progress arc is added only while the Animatable's value is above 0. Its
                // sweep is value × 360 from −90, so 0.25 gives 90 degrees.
                if ((animatable.value as Number).toFloat() > 0.0f) {
                    val sweep = (animatable.value as Number).toFloat() * 360.0f
                    // The progress stroke is 1.6 times the dashed stroke's width.
                    val progressStroke = f0.h_2(strokeWidth * 1.6f, 0.0f, 1, 0, null, 26)
                    f0.d_2.J(scope, trackColor, -90.0f, sweep, false, topLeft, arcSize, 0.0f, progressStroke, 832)
                }
                return unit
            }
        }
    }
}
