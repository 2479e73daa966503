/*
 * Draws the gauge side markers and warning arrows as a DrawScope lambda. For each enabled side, a
 * needle fraction is turned into a point by the geometry, and a horizontal bar is drawn outward
 * from it with an optional value label. Warning marks for both sides are drawn afterwards from the
 * layout bounds and the paired warning state.
 */
package app.dashboard

import app.dashboard.needleFraction as computeBarFraction
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import app.motion.GaugeState
import app.motion.GaugeSweep
import app.text.formatDecimal
import app.dashboard.ArrowGeometry as GaugeGeometry

class GaugeCanvas(
    private val progressState: GaugeState,
    private val sideEnabled: (Boolean) -> Boolean,
    private val resources: GaugeGeometry,
    private val colors: ColorPalette,
    private val reverse: Boolean,
    private val font: TextMeasurer,
    private val large: Boolean,
    private val textColor: Color,
    private val markColor: State<Pair<Boolean, Boolean>>,
    private val markGeometry: DashboardLayout,
    private val sweepStyle: GaugeSweep,
    private val gaugeSpec: GaugeState,
    private val markTint: Color
) : Function1<DrawScope, Unit> {

    override fun invoke(canvas: DrawScope) {
        // The cast throws if the state does not hold a Number.
        val value = (progressState.valueState.value as Number).toFloat()
        // The right side is drawn first, then the left.
        for (isLeft in listOf(false, true)) {
            if (sideEnabled(isLeft)) {
                val direction = if (isLeft) -1f else 1f
                val fraction = computeBarFraction(progressState, sweepStyle, gaugeSpec, isLeft)
                val point = resources.interpolatedPoint(fraction, isLeft)
                // The bar starts 16 px behind the point and extends past the radius by 20 px.
                // Example: on the right with point.x 50 and radius 100, it runs from x 34 to x
                // 170.
                val startX = point.x - 16f * direction
                val startY = point.y
                val endX = (resources.radius + 20f) * direction + point.x
                val endY = point.y

                canvas.drawLine(
                    color = colors.accent.copy(alpha = 0.45f),
                    start = Offset(startX, startY),
                    end = Offset(endX, endY),
                    strokeWidth = 12f,
                    cap = StrokeCap.Round,
                )
                // The thin core is drawn after the wide translucent stroke so it sits on top of
                // it.
                canvas.drawLine(
                    color = if (reverse) Color(0xFF0C111C) else Color.White,
                    start = Offset(startX, startY),
                    end = Offset(endX, endY),
                    strokeWidth = 4f,
                    cap = StrokeCap.Round,
                )

                // Only the left bar gets a label, and only at values of 45 or more. The label is
                // centered 12 px inward from the bar's end.
                if (isLeft && value >= 45f) {
                    val label = formatDecimal(value.toDouble())
                    val position = Offset(endX - 12f, point.y)
                    val style = gaugeTextStyle(if (large) 24 else 22, 500, color = textColor)
                    canvas.drawCenteredText(font, label, position, style, 1f)
                }
            }
        }

        // The marks are drawn even when sideEnabled is false for that side.
        val warningState = markColor.value
        val leftWarning = warningState.first
        val rightWarning = warningState.second
        val leftMark = markGeometry.bounds("okSol")
        // The first argument is false for the left mark and true for the right mark.
        canvas.drawWarningMark(
            false,
            leftMark.left,
            leftMark.top,
            leftMark.width,
            leftWarning,
            markTint,
            0.14f,
        )
        val rightMark = markGeometry.bounds("okSag")
        canvas.drawWarningMark(
            true,
            rightMark.left,
            rightMark.top,
            rightMark.width,
            rightWarning,
            markTint,
            0.14f,
        )
    }
}
