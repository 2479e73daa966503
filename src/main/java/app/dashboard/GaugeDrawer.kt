/*
 * Paints the dashboard frame onto a DrawScope: dial groups at the primary and secondary centres
 * taken from offsets, then indicators placed by shape names looked up in layout. Each dial section
 * is drawn only when its DashboardItem is in enabledItems, and it is translated to its centre and
 * then scaled. Because it implements (DrawScope) -> Unit, an instance can be passed wherever a
 * draw lambda is expected. Sections run in a fixed order, so later ones paint over earlier ones
 * where they overlap.
 */
package app.dashboard

import app.consumption.ui.BydScreens.currentDistanceUnit
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.text.TextMeasurer
import app.dashboard.gauges.primaryCenter
import app.dashboard.gauges.secondaryCenter
import app.dashboard.gauges.speedScale
import app.dashboard.gauges.powerScale

internal class GaugeDrawer(
    private val enabledItems: Set<DashboardItem>,
    private val offsets: TimeSpan,
    private val scale: Float,
    private val gaugeData: GaugeData,
    private val layout: DialLookup,
    private val hideNav: Boolean,
    private val colors: ColorPalette,
    private val reserve: DashboardSettings,
    private val angle: Float,
    private val secondAngle: Float,
    private val fillLevel: Float,
    private val textStyle: TextMeasurer,
    private val solOn: Boolean,
    private val sagOn: Boolean
) : (DrawScope) -> Unit {
    override fun invoke(d: DrawScope) {
        val primary = offsets.primaryCenter
        val secondary = offsets.secondaryCenter

        if (enabledItems.contains(DashboardItem.HIZ)) {
            d.translate(primary.x, primary.y) {
                // Scaling happens inside the translate, so the Offset.Zero pivot is the dial
                // centre and the dial grows or shrinks around it rather than around the canvas
                // origin.
                scaledIfNeeded(scale) {
                    val gauge = speedScale
                    resolveColorRole(d, colors, gauge, angle, colors.accent)
                    // The angle field is passed as a value through valueToAngle, so it is in the
                    // gauge's own units, not degrees.
                    renderRingAndTicks(d, colors, gauge.valueToAngle(angle))
                }
            }
        }

        if (enabledItems.contains(DashboardItem.GUC)) {
            d.translate(secondary.x, secondary.y) {
                scaledIfNeeded(scale) {
                    val gauge = powerScale
                    // Negative power (regeneration) switches the gauge colour
                    val gaugeColor = if (secondAngle < 0f) colors.regen else colors.accent
                    // The same value drives both the colour choice above and the needle position
                    // below, so a negative reading is drawn in the regen colour on the negative
                    // side of the scale.
                    resolveColorRole(d, colors, gauge, secondAngle, gaugeColor)
                    renderRingAndTicks(d, colors, gauge.valueToAngle(secondAngle))
                }
            }
        }

        if (enabledItems.contains(DashboardItem.BATARYA)) {
            d.translate(primary.x, primary.y) {
                scaledIfNeeded(scale) {
                    // Shifting 88 units down places the hub below the dial centre; the shift is in
                    // scaled units because it sits inside scaledIfNeeded.
                    d.translate(0f, 88f) {
                        // Maps 0..100 % onto the 240 degree sweep of the dial
                        val needleAngle = 90f - (210f - fillLevel / 100f * 240f)
                        // The rotation runs from -120 at 0 % through 0 at 50 % to 120 at 100 %;
                        // for example, 25 % gives 90 - (210 - 60) = -60. fillLevel is not clamped,
                        // so a value outside 0..100 turns the needle past either end.
                        d.rotate(needleAngle, Offset.Zero) {
                            // The needle is a thin quad that points up from the hub, 4 units wide
                            // at its base and 1.6 at its tip 36 units above, so the rotation alone
                            // sets its direction.
                            val l = Path()
                            l.moveTo(-2f, 5f)
                            l.lineTo(-0.8f, -36f)
                            l.lineTo(0.8f, -36f)
                            l.lineTo(2f, 5f)
                            l.close()
                            d.drawPath(l, colors.accent)
                        }
                        d.drawCircle(colors.hub, 4f, Offset.Zero)
                        drawText(
                            d,
                            textStyle,
                            formatSpeedValue(gaugeData),
                            Offset(0f, 26f),
                            tabularNumStyle(14, color = colors.text)
                        )
                    }
                }
            }
        }

        if (enabledItems.contains(DashboardItem.MENZIL)) {
            d.translate(secondary.x, secondary.y) {
                scaledIfNeeded(scale) {
                    d.translate(0f, 88f) {
                        drawText(
                            d,
                            textStyle,
                            "${formatIntValue(gaugeData)} ${currentDistanceUnit()}",
                            Offset.Zero,
                            tabularNumStyle(22, 300, color = colors.highlight)
                        )
                    }
                }
            }
        }

        if (enabledItems.contains(DashboardItem.BATARYA)) {
            // When this returns null, the whole small battery arc, its ticks, icon and number are
            // skipped.
            val n = getValidatedPercent(gaugeData)
            if (n != null) {
                val n2 = n.toFloat()
                d.translate(secondary.x, secondary.y) {
                    scaledIfNeeded(scale) {
                        val topLeft = Offset(-154f, -154f)
                        val diameter = 2 * 154f
                        val arcSize = Size(diameter, diameter)
                        // This is the background track: it starts at 115 degrees and sweeps -50,
                        // which is counter-clockwise in Compose, on a circle of radius 154 around
                        // the secondary centre.
                        d.drawArc(
                            colors.muted,
                            115f,
                            -50f,
                            false,
                            topLeft,
                            arcSize,
                            style = Stroke(width = 1.5f, cap = StrokeCap.Round)
                        )
                        // Three ticks sit at 245, 270 and 295, spanning the arc's 50 degrees; the
                        // middle one is drawn 1 wide and the ends 2 wide.
                        for (next in listOf(0f, 0.5f, 1f)) {
                            val tickAngle = next * 50f + 245f
                            d.drawLine(
                                colors.muted,
                                polarOffset(tickAngle, 148f),
                                polarOffset(tickAngle, 160f),
                                if (next == 0.5f) 1f else 2f
                            )
                        }
                        val arcColor = if (n2 <= 12.0f) warnColor else colors.highlight
                        // The fill sweep is the percent share of -50, clamped to 0..1; for
                        // example, 40 % gives -20 degrees. At 12 % or below it uses warnColor.
                        d.drawArc(
                            arcColor,
                            115f,
                            (n2 / 100.0f).coerceIn(0.0f, 1.0f) * -50f,
                            false,
                            topLeft,
                            arcSize,
                            style = Stroke(width = 4.0f, cap = StrokeCap.Round)
                        )
                        // The path data is drawn at (-27, 133) scaled by 0.5416667 in the muted
                        // colour, beside the number at (10, 140).
                        drawPathIcon(
                            d,
                            "M5 3h9a1 1 0 0 1 1 1v8h1a2 2 0 0 1 2 2v3a1 1 0 0 0 2 0V9l-2-2 1.4-1.4L22 8.2V17a3 3 0 0 1-6 0v-3h-1v7H4V4a1 1 0 0 1 1-1zm1 2v5h7V5z",
                            -27f,
                            133f,
                            0.5416667f,
                            colors.muted
                        )
                        drawText(
                            d,
                            textStyle,
                            formatWholeNumber(n2),
                            Offset(10f, 140f),
                            tabularNumStyle(12, 500, color = colors.text)
                        )
                    }
                }
            }
        }

        val fl = layout.findShape("okSol")
        val solLeft = fl.left
        val solTop = fl.top
        val solWidth = fl.width
        val solColor = Color(4281981322)
        // Both arrow indicators are drawn on every frame regardless of enabledItems; solOn and
        // sagOn are passed through, and only the boolean flag differs between the calls.
        drawArrowIndicator(d, false, solLeft, solTop, solWidth, solOn, solColor, 0.12f)
        val fl8 = layout.findShape("okSag")
        val sagLeft = fl8.left
        val sagTop = fl8.top
        val sagWidth = fl8.width
        val sagColor = Color(4281981322)
        drawArrowIndicator(d, true, sagLeft, sagTop, sagWidth, sagOn, sagColor, 0.12f)

        // The dividers need navigation data as well as the enabled item and must not be hidden by
        // hideNav.
        if (!hideNav && enabledItems.contains(DashboardItem.NAV) && gaugeData.navigation != null) {
            // Both lines are inset 120 units from each side of the navBaslik shape, so a shape
            // narrower than 240 gives lines whose start lies right of their end.
            val lineOffsetHorizontal = layout.findShape("navBaslik").left + 120.0f
            val lineEnd = layout.findShape("navBaslik").right - 120.0f
            d.drawLine(
                colors.divider,
                Offset(lineOffsetHorizontal, layout.findShape("navBaslik").top - 6.0f),
                Offset(lineEnd, layout.findShape("navBaslik").top - 6.0f),
                1.0f
            )
            // The lower divider sits 4 units below navAlt, and the upper one 6 units above
            // navBaslik.
            val lowerStart = Offset(lineOffsetHorizontal, layout.findShape("navAlt").bottom + 4.0f)
            val lowerEnd = Offset(lineEnd, layout.findShape("navAlt").bottom + 4.0f)
            d.drawLine(colors.divider, lowerStart, lowerEnd, 1.0f)
        }

        if (gaugeData.braking) {
            val fl39 = layout.findShape("fren")

            // The glow is painted first so the 1.5-wide outline drawn next stays sharp on top of
            // it.
            drawGlowRing(
                d,
                Color(4294924872),
                fl39.left,
                fl39.top,
                fl39.width,
                fl39.height,
                14.0f,
                0.6f
            )

            d.drawRoundRect(
                Color(4294924872),
                fl39.topLeft,
                fl39.size,
                CornerRadius(6.0f, 6.0f),
                style = Stroke(width = 1.5f)
            )
        }

        // The bar needs both the showReserveBar setting and the BATARYA item.
        if (reserve.showReserveBar && enabledItems.contains(DashboardItem.BATARYA)) {
            val bar = layout.findShape("rezerv")
            val barY = bar.center.y
            d.drawLine(colors.muted, Offset(bar.left, barY), Offset(bar.right, barY), 1.0f)
            // The 21 ticks divide the bar into 20 equal steps, and every fifth one (k = 0, 5, 10,
            // 15, 20) is major: longer, thicker and highlighted. For example, with a width of 200,
            // k = 10 lands at left + 100.
            for (k in 0 until 21) {
                val tickX = bar.width * k / 20.0f + bar.left
                val isMajorTick = k % 5 == 0
                val tickColor = if (isMajorTick) colors.highlight else colors.muted
                val tickHalfLength = if (isMajorTick) 9.0f else 5.0f
                d.drawLine(
                    tickColor,
                    Offset(tickX, barY - tickHalfLength),
                    Offset(tickX, tickHalfLength + barY),
                    if (isMajorTick) 2.2f else 1.2f
                )
            }
            // For example, with fillLevel at 30 and a width of 200, fillX is left + 60; the clamp
            // keeps the fill and the hub inside the bar even for values below 0 or above 100.
            val fillX = (fillLevel / 100f).coerceIn(0.0f, 1.0f) * bar.width + bar.left
            // The fill turns to warnColor at 15 % or below, a different threshold from the 12 %
            // used by the arc.
            d.drawLine(
                if (fillLevel <= 15.0f) warnColor else colors.highlight,
                Offset(bar.left, barY),
                Offset(fillX, barY),
                4.0f,
                StrokeCap.Round
            )
            d.drawCircle(colors.hub, 6.0f, Offset(fillX, barY))
        }
    }
}

// Applies the gauge scale around the origin only when it differs from 1.
private inline fun DrawScope.scaledIfNeeded(factor: Float, block: DrawScope.() -> Unit) {
    // A factor of exactly 1 skips the scale wrapper and runs the block directly.
    if (factor == 1f) block() else scale(factor, factor, Offset.Zero, block)
}
