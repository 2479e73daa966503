/*
 * Draws a circular gauge into a DrawScope: a ring of tick marks and a track arc, plus a progress
 * arc, a thumb and a text label when labelValue is present. Every size is a design value divided
 * by 1.5, converted from dp to pixels and multiplied by scale, so scale resizes the whole gauge
 * uniformly. Angles start at 135° and sweep 270°. The arc end, the thumb and the label all use the
 * same start angle and progressState fraction, so they stay aligned.
 */
package app.climate.theme

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import app.actions.LayoutMath
import app.lazy.AppUtils
import app.recording.AppScreens
import app.torvetro.ui.GroupScreenContent
import app.torvetro.ui2.packFloatPair
import app.torvetro.ui2.packOffsetPair
import c0.Offset

class GaugeDrawer(private val scale: Float, private val palette: CarColorPalette, private val labelValue: Float?, private val labelText: String?, private val textMeasurer: TextMeasurer, private val labelStyle: TextStyle3, private val progressState: GaugeState) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val w = drawScope.size.width
            val h = drawScope.size.height
            val cx = w / 2f
            val cy = h / 2f
            // Design sizes are divided by 1.5 before they are converted to pixels
            val R = 214
            val defaultStyle = TextStyles.defaultTextStyle
            // s is the arc radius in pixels, taken from R and 1.5 through
            // LayoutMath.integerDensity and then multiplied by scale; the tick ring, thumb and
            // label are all placed relative to it.
            val s = LayoutMath.integerDensity(R, 1.5f, drawScope) * scale // scaled radius
            // Tick marks outside the arc: 41 ticks over 270° starting at 135°, every fifth one longer
            val numTicks = 41
            val startAngle = 135f
            val sweepTotal = 270f

            for (i in 0 until numTicks) {
                // Dividing by numTicks - 1 puts the first tick at 135° and the last at 405° (135 +
                // 40 × 6.75); for example, i = 4 gives 162°.
                val tAngle = startAngle + i * sweepTotal / (numTicks - 1)
                // Indices 0, 5, …, 40 are major, which gives nine long ticks.
                val isMajor = (i % 5 == 0)
                val tickH = if (isMajor) (16f / 1.5f).dp.toPx() * scale else (8f / 1.5f).dp.toPx() * scale
                // Ticks start 26/1.5 dp beyond the radius, which clears the 20/1.5 dp track stroke
                // centred on it.
                val inner = (26f / 1.5f).dp.toPx() * scale + s
                val outer = inner + tickH
                val p1 = GroupScreenContent.packRotatedOffset(cx, cy, tAngle, inner)
                val p2 = GroupScreenContent.packRotatedOffset(cx, cy, tAngle, outer)
                drawScope.drawLine(
                    palette.border2,
                    p1,
                    p2,
                    strokeWidth = (2f / 1.5f).dp.toPx() * scale,
                    cap = StrokeCap.Round
                )
            }

            // Track arc
            val arcTopLeft = packFloatPair(cx - s, cy - s)
            // The bounding box is a 2s square centred on (cx, cy), so both arcs are drawn with
            // radius s.
            val arcSize = packOffsetPair(2 * s, 2 * s)
            val trackStroke = (20f / 1.5f).dp.toPx() * scale
            drawScope.drawArc(
                palette.surface3,
                startAngle,
                sweepTotal,
                false,
                arcTopLeft,
                arcSize,
                style = StrokeStyle(trackStroke, cap = StrokeCap.Round)
            )
            // Progress arc
            if (labelValue != null) {
                // progressState.value is used as a fraction of the full sweep; 0.5 gives 135° of
                // the 270°.
                val sweepActive = progressState.value * sweepTotal
                drawScope.drawArc(
                    palette.accent,
                    startAngle,
                    sweepActive,
                    false,
                    arcTopLeft,
                    arcSize,
                    style = StrokeStyle(trackStroke, cap = StrokeCap.Round)
                )
            }

            // Thumb at the end of the progress arc: filled circle with an outline
            if (labelValue != null) {
                val thumbAngle = startAngle + progressState.value * sweepTotal
                val thumb = GroupScreenContent.packRotatedOffset(cx, cy, thumbAngle, s)
                // The background-filled circle hides the arc end beneath the thumb before the
                // accent outline is drawn over it, so the two draws must stay in this order.
                drawScope.drawCircle(
                    palette.background,
                    (17f / 1.5f).dp.toPx() * scale,
                    center = thumb
                )
                drawScope.drawCircle(
                    palette.accent,
                    (17f / 1.5f).dp.toPx() * scale,
                    center = thumb,
                    style = StrokeStyle((6f / 1.5f).dp.toPx() * scale)
                )
            }

            // Label outside the arc at the thumb angle, font size scaled
            if (labelValue != null && labelText != null) {
                val baseFontSize = labelStyle.fontSize
                AppScreens.checkSpecified(baseFontSize)
                // The label style is copied with its font size multiplied by scale, and the bits
                // selected by the mask are kept from the original size, so the text grows with the
                // gauge.
                val tb = labelStyle.copy(
                    fontSize = AppScreens.packFloatBits(
                        P0.m_2.c(baseFontSize) * scale,
                        0xff00000000L and baseFontSize
                    )
                )
                val tr = textMeasurer.measure(labelText, tb)
                val labelPos = GroupScreenContent.packRotatedOffset(cx, cy, startAngle + progressState.value * sweepTotal, (70f / 1.5f).dp.toPx() * scale + s)
                // Subtracting half the measured width and height centres the text on labelPos,
                // which lies 70/1.5 dp outside the radius, rather than using that point as the
                // top-left corner.
                AppUtils.drawTextLayout(drawScope, tr, packFloatPair(Offset.x(labelPos) - tr.size.width / 2, Offset.y(labelPos) - tr.size.height / 2))
            }
        }
    }
}
