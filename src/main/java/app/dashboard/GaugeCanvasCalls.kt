package app.dashboard

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import app.motion.GaugeState
import app.motion.GaugeSweep

/** The needle's value as a State (an AnimationState is one); GaugeCanvas reads it for the speed label. */
val GaugeState.valueState: State<Float> get() = this

/** [text] in [style] centred vertically on [at], [anchorX] its box's horizontal anchor ([DashboardRendererCalls.drawCenteredText]). */
fun DrawScope.drawCenteredText(measurer: TextMeasurer, text: String, at: Offset, style: TextStyle, anchorX: Float) {
    val scope = this
    with(DashboardRendererCalls) { scope.drawCenteredText(measurer, text, at, style, anchorX) }
}

/** A turn-signal arrow in its box ([drawArrowIndicator]): lit in [color] while [active], else dimmed to [inactiveAlpha]. */
fun DrawScope.drawWarningMark(pointsRight: Boolean, x: Float, y: Float, size: Float, active: Boolean, color: Color, inactiveAlpha: Float) =
    drawArrowIndicator(pointsRight, x, y, size, active, color, inactiveAlpha)
