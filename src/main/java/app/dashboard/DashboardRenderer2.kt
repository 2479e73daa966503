/*
 * Paints one dashboard frame onto a Compose DrawScope in a fixed order, so later layers cover
 * earlier ones: background, a scrolling perspective floor, speed streaks, then the power segments,
 * speed tape and battery bars chosen by flags, followed by turn-signal chevrons and a brake bar.
 * Rectangles come from layout by shape name. phase.value is read during drawing to animate the
 * floor and streaks. Fixed coordinates centre on x 960 across a 1920 width, with a horizon near y
 * 370.
 */
package app.dashboard

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import app.hashing.HashUtils
import kotlin.math.roundToInt
import app.recording.MathUtils
import app.torvetro.arac.byd.HashCombiner
import kotlin.math.abs
import kotlin.math.floor
import app.dashboard.colors.GaugeColors

class DashboardRenderer2(val backgroundColor: Color, val needleColor: Color, val speed: Float, val accentColor: Color, val flags: Set<DashboardItem>, val layout: DialLookup, val indicators: GaugeData, val gear: Int, val phase: State<Float>, val compact: Boolean, val steering: Float, val dimColor: Color, val scale: Float, val markerColor: Color, val typeface: TextMeasurer, val batteryLevel: Float, val warningColor: Color) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        val d: DrawScope = obj as DrawScope
        d.drawRect(backgroundColor)
        val f: Float = phase.value
        // Draws 25 rays (i3 from -12 to 12) fanning from x 960+12·i at y 370 to x 960+260·i at y
        // 720; i3 -12 runs from (816, 370) to (-2160, 720).
        var i3: Int = -12
        while (i3 < 13) {
            val lineIndex: Float = i3.toFloat()
            d.drawLine(needleColor, Offset(12f * lineIndex + 960f, 370f), Offset(lineIndex * 260f + 960f, 720f), 1f)
            i3 = i3 + 1
        }
        for (i4 in 0 until 12) {
            // Depth lV = ((4·phase + i4) mod 12)/12 lies in [0, 1), so lines scroll down as phase
            // grows and wrap to the top; squaring in y = 370 + 350·lV² packs them near the
            // horizon. E.g. phase 0.5, i4 3 gives lV ≈ 0.417 and y ≈ 430.8. lV is also the
            // colour-blend argument.
            val lV: Float = (4f * f + i4) % 12f / 12f
            val f12: Float = 350f * lV * lV + 370f
            d.drawLine(HashUtils.blendColor(backgroundColor, lV, needleColor), Offset(0f, f12), Offset(1920f, f12), 1f)
        }
        d.drawRect(Brush.verticalGradient(listOf(Color.f, needleColor.copy(alpha = 0f)), 330f, 390f), Offset(0f, 330f), Size(1920f, 60f))
        // Strength reaches 1 at speed 120; streaks appear only above 0.02, i.e. speed over 2.4.
        val strength: Float = MathUtils.clampFloat(speed / 120f, 0f, 1f)
        var gap: Float = 7f
        if (strength > 0.02f) {
            for (i in 0 until 18) {
                val f3: Float = i.toFloat()
                // 18 streaks at 7°, 27° … 347° radiate from (960, 370), squashed vertically by
                // 0.42; each starts 220 to 820 px out, moving with phase, and grows from 40 to 120
                // px long and up to 0.35 alpha with strength.
                val f4: Float = (f3 * 0.37f + phase.value * 2f) % 1f * 600f + 220f
                val angle: Double = (f3 * 20f + 7f).toDouble()
                val vec: Offset = Offset(Math.cos(Math.toRadians(angle)).toFloat(), Math.sin(Math.toRadians(angle)).toFloat() * 0.42f)
                val start: Offset = Offset(960f, 370f) + vec * f4
                val end: Offset = start + vec * (strength * 80f + 40f)
                d.drawLine(accentColor.copy(alpha = 0.35f * strength), start, end, 1.6f)
            }
        }
        if (flags.contains(DashboardItem.GUC)) {
            val lights: Rect = layout.findShape("isiklar")
            if (!compact) {
                gap = 6f
            }
            // 46 segments share the width with 45 gaps (7 px compact, else 6); e.g. width 1000
            // with gap 7 gives about 14.9 px each.
            val segmentWidth: Float = (lights.width - 45 * gap) / 46
            val segmentsPerSide: Float = 30f
            // Positive steering lights segments 16..45, 30 per 220 units; negative steering lights
            // 15 downward, 16 per 80 units. E.g. steering 110 gives steer 15, lighting 16..30.
            val steer: Int = (MathUtils.maxFloat(steering, 0f) / 220f * segmentsPerSide).roundToInt()
            val right: Int = (MathUtils.maxFloat(-steering, 0f) / 80f * 16).roundToInt()
            for (j in 0 until 46) {
                val left: Float = (segmentWidth + gap) * j + lights.left
                val lit: Boolean = if (j >= 16) j - 16 < steer else 15 - j < right
                val ratio: Float = (j - 16) / segmentsPerSide
                // Lit right-side colour follows ratio (j-16)/30: j 42 and up (ratio > 0.86) take
                // the first constant, j 36..41 the second, the rest the third.
                val color: Color = if (!lit) dimColor else if (j < 16) accentColor else if (ratio > 0.86f) Color(4294921533L) else if (ratio > 0.66f) Color(4294951484L) else Color(4281788576L)
                val path: Path = Path()
                val top: Float = lights.top
                // Each segment is a parallelogram, with its top edge shifted 8 px right and its
                // bottom 8 px left; glow is drawn before the fill so the fill sits on top.
                path.moveTo(left + 8f, top)
                val segmentRight: Float = left + segmentWidth
                path.lineTo(segmentRight + 8f, top)
                val bottom: Float = lights.bottom
                path.lineTo(segmentRight - 8f, bottom)
                path.lineTo(left - 8f, bottom)
                path.close()
                if (lit) {
                    drawGlowLine(d, path, color, 10f, 0.5f)
                }
                d.drawPath(path, color)
            }
        }
        if (flags.contains(DashboardItem.HIZ)) {
            val lane: Rect? = layout.shapes["serit"]
            if (lane != null) {
                val half: Float = 2f
                // The tape spans speed ± lane.width/2/scale in steps of 2, starting at the even
                // value at or below the lower end; e.g. speed 50, width 400, scale 4 covers
                // 0..100.
                var value: Float = floor((speed - lane.width / half / scale) / 2f) * 2f
                val top: Float = lane.top
                while (value <= lane.width / half / scale + speed) {
                    val x: Float = HashCombiner.tickPosition(value, speed, scale, lane.center.x)
                    // Ticks outside the lane or below zero are skipped; fade falls linearly from 1
                    // at the lane centre to 0 at its edges.
                    if (x >= lane.left && x <= lane.right && value >= 0f) {
                        val fade: Float = 1f - abs(x - lane.center.x) / (lane.width / half)
                        // Multiples of 10 (within 0.01) get 16 px, 2 px-wide ticks; multiples of
                        // 20 also get a label.
                        val major: Boolean = abs(value % 10f) < 0.01f
                        val tickColor: Color = markerColor.copy(alpha = 0.5f * fade)
                        val tickLength: Float = if (major) 16f else 8f
                        val bottom: Float = lane.bottom
                        d.drawLine(tickColor, Offset(x, bottom - tickLength), Offset(x, bottom), if (major) 2f else 1f)
                        if (abs(value % 20f) < 0.01f) {
                            val label: String = value.roundToInt().toString()
                            val labelPosition: Offset = Offset(x, top + 10f)
                            val style = gaugeTextStyle(if (compact) 19 else 17, 500, color = markerColor.copy(alpha = 0.75f * fade))
                            d.drawLabel(typeface, label, labelPosition, style)
                        }
                    }
                    value += 2f
                }
                // Centre marker: a 5 px bar from 2 px above the lane to its bottom, plus a glow
                // dot at the lane centre.
                d.drawRoundRect(accentColor, Offset(lane.center.x - 2.5f, top - 2f), Size(5f, lane.height + 2f), CornerRadius(2.5f, 2.5f))
                drawGlowDot(d, accentColor.copy(alpha = 0.5f), Offset(lane.center.x, lane.center.y), 26f)
            }
        }
        for (signal in listOf(Pair(false, indicators.leftSignal), Pair(true, indicators.rightSignal))) {
            val isRight: Boolean = signal.first as Boolean
            val on: Boolean = signal.second as Boolean
            val arrows: Rect = layout.findShape(if (isRight) "okSag" else "okSol")
            for (j3 in 0 until 3) {
                // idx counts from the right arrow's left cell and from the left arrow's right
                // cell, so the two sides light in mirror order.
                val idx: Int = if (isRight) j3 else 2 - j3
                // Chevron idx lights when its signal is on, gear >= idx and gear < 5: gear 0
                // lights one, gears 2..4 all three, gear 5 or more none; unlit ones draw at 10%
                // alpha.
                val active: Boolean = on && gear >= idx && gear < 5
                val cellLeft: Float = arrows.width / 3f * j3 + arrows.left
                val left: Float = cellLeft + 6f
                val right: Float = arrows.width / 3f + cellLeft - 6f
                val top: Float = arrows.top
                val bottom: Float = arrows.bottom
                val cell: Rect = Rect(left, top, right, bottom)
                val color: Color = if (active) GaugeColors.secondaryColor else GaugeColors.secondaryColor.copy(alpha = 0.1f)
                val path: Path = Path()
                // The right chevron's tip is on the cell's right edge at mid-height and the left
                // one's on its left edge, each with its notch 55% of the width from the back.
                if (isRight) {
                    path.moveTo(left, top)
                    path.lineTo(cell.width * 0.45f + left, top)
                    path.lineTo(right, cell.center.y)
                    path.lineTo(cell.width * 0.45f + left, bottom)
                    path.lineTo(left, bottom)
                    path.lineTo(cell.width * 0.55f + left, cell.center.y)
                    path.close()
                } else {
                    path.moveTo(right, top)
                    path.lineTo(right - cell.width * 0.45f, top)
                    path.lineTo(left, cell.center.y)
                    path.lineTo(right - cell.width * 0.45f, bottom)
                    path.lineTo(right, bottom)
                    path.lineTo(right - cell.width * 0.55f, cell.center.y)
                    path.close()
                }
                d.drawPath(path, color)
            }
        }
        if (flags.contains(DashboardItem.BATARYA)) {
            val bar: Rect = layout.findShape("batCubuk")
            val auxLevel: Float? = auxBatteryLevel(indicators)
            // With an auxiliary level, the main bar takes the left half less a 12 px gap, width
            // (w-12)/2; e.g. 200 becomes 94.
            val rect: Rect = if (auxLevel == null) bar else Rect(bar.left, bar.top, (bar.width - 12f) / 2f + bar.left, bar.bottom)
            d.drawRoundRect(dimColor, rect.topLeft, rect.size, CornerRadius(3f, 3f))
            val brush: Brush = Brush.horizontalGradient(listOf(Color(4281788576L), accentColor), rect.left, rect.right)
            // Fill width is batteryLevel/100 clamped to 0..1, so 150 fills fully and negatives
            // draw zero width.
            d.drawRoundRect(brush, rect.topLeft, Size(MathUtils.clampFloat(batteryLevel / 100f, 0f, 1f) * rect.width, rect.height), CornerRadius(3f, 3f))
            if (auxLevel != null) {
                val auxRect: Rect = rightHalf(bar)
                d.drawRoundRect(dimColor, auxRect.topLeft, auxRect.size, CornerRadius(3f, 3f))
                // Auxiliary levels at or below 12 switch to the GaugeColors warning colour.
                val auxColor: Color = if (auxLevel <= 12f) GaugeColors.warnColor else warningColor
                d.drawRoundRect(auxColor, auxRect.topLeft, Size(MathUtils.clampFloat(auxLevel / 100f, 0f, 1f) * auxRect.width, auxRect.height), CornerRadius(3f, 3f))
            }
        }
        val lane: Rect? = layout.shapes["serit"]
        // The brake bar sits at the speed lane's bottom centre, else 10 px above the map; with
        // neither shape, no bar is drawn.
        val brakeAnchor: Offset? = if (lane != null) {
            Offset(lane.center.x, lane.bottom - 2f)
        } else {
            val map: Rect? = layout.shapes["harita"]
            if (map != null) {
                Offset(map.center.x, map.top - 10f)
            } else {
                null
            }
        }
        if (indicators.brake && brakeAnchor != null) {
            d.drawRoundRect(GaugeColors.dangerColor, Offset(brakeAnchor.x - 60f, brakeAnchor.y), Size(120f, 3f), CornerRadius(1.5f, 1.5f))
        }
        return Unit
    }
}
