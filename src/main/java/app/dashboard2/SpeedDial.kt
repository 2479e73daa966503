/*
 * Draws a dial as a filled disc, a faint ring, 49 ticks with value labels and an optional needle,
 * then stacks three text lines below the centre. Every label goes through AppScreens.renderLabel
 * with the given TextMeasurer and FontFamily, placed by AppScreens.polarOffset or by fixed
 * fractions of the radius.
 */
package app.dashboard2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.recording.AppScreens
import app.torvetro.ui2.DashboardComponents

/**
 * Round gauge over a 270° arc starting at 135°, with a needle for [value] and three text lines.
 */
class SpeedDial(
    val arcColor: Color,
    val accentColor: Color,
    val value: Double?,
    val maxValue: Float,
    val needleColor: Color,
    val centerText: String,
    val bottomText: String,
    val textStyle: TextMeasurer,
    val textLayout: FontFamily,
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // The radius is 46% of the shorter side, leaving a margin inside the canvas.
            val radius = minOf(scope.size.width, scope.size.height) * 0.46f
            val center = Offset(scope.size.width / 2, scope.size.height / 2)
            scope.drawCircle(arcColor, radius, center)
            val ringColor = accentColor.copy(alpha = 0.25f)
            scope.drawCircle(ringColor, radius, center, style = Stroke(width = 1.dp.toPx()))

            val startAngle = 135.0
            val sweep = 270.0
            // Every 8th tick is a major tick with a value label.
            repeat(49) { index ->
                val angle = Math.toRadians(startAngle + sweep * index / 48)
                // Indices 0..48 spread the ticks evenly over the sweep, ending at 405°; majors
                // fall at 0, 8, …, 48, giving seven labels, so maxValue 240 labels 0, 40, …, 240.
                // Major ticks start at 0.82 of the radius and minor ones at 0.88.
                val major = index % 8 == 0
                scope.drawLine(
                    color = accentColor.copy(alpha = if (major) 1f else 0.5f),
                    start = AppScreens.polarOffset(center, angle, radius * if (major) 0.82f else 0.88f),
                    end = AppScreens.polarOffset(center, angle, radius * 0.94f),
                    strokeWidth = if (major) 2.dp.toPx() else 1.dp.toPx(),
                )
                if (major) {
                    AppScreens.renderLabel(
                        color = accentColor,
                        textStyle = textStyle,
                        textLayout = textLayout,
                        scope = scope,
                        text = (maxValue * index / 48).toInt().toString(),
                        position = AppScreens.polarOffset(center, angle, radius * 0.70f),
                        textSizeSp = 15f,
                    )
                }
            }

            // The needle fraction is clamped, so a value above maxValue pins it at the end of the
            // sweep and a negative value at the start; a null value draws no needle and shows "—".
            value?.let { speed ->
                val angle = Math.toRadians(sweep * (speed / maxValue).coerceIn(0.0, 1.0) + startAngle)
                val tip = AppScreens.polarOffset(center, angle, radius * 0.80f)
                scope.drawLine(color = needleColor, start = center, end = tip, strokeWidth = 3.dp.toPx())
                scope.drawCircle(needleColor, 5.dp.toPx(), center)
            }

            // The three lines sit 0.25, 0.53 and 0.77 of the radius below the centre, with the
            // bold 34 sp number between two 14 sp lines.
            val topPosition = center + Offset(0f, radius * 0.25f)
            AppScreens.renderLabel(accentColor, textStyle, textLayout, scope, centerText, topPosition, 14f)
            val numberPosition = center + Offset(0f, radius * 0.53f)
            AppScreens.renderLabel(accentColor, textStyle, textLayout, scope, value?.let { DashboardComponents.formatNumber(it) } ?: "—", numberPosition, 34f, FontWeight.Bold)
            val bottomPosition = center + Offset(0f, radius * 0.77f)
            AppScreens.renderLabel(accentColor, textStyle, textLayout, scope, bottomText, bottomPosition, 14f)
        }
    }
}
