/*
 * Draws a two-dial vehicle dashboard in Compose, with speed on one side and power on the other,
 * plus text cells for gear, navigation, music, consumption, brake and battery. createLayoutRects
 * builds a map of named rectangles, and gaugeLayout picks the dial centres and scale for it.
 * DashboardScreen remembers both and places each text cell by key. The dials are drawn by three
 * stacked full-size canvases: a painter for the ground, then the static faces, then the live arcs
 * and needles. Every dial helper draws around the origin, so callers must translate to the dial
 * centre and scale first.
 */
@file:JvmName("DashboardKt2")

package app.dashboard

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import app.input.localize
import app.consumption.ui.BydScreens.consumptionUnit
import app.consumption.ui.BydScreens.speedUnit
import app.consumption.ui.BydScreens.powerUnit
import app.consumption.ui.BydScreens.currentDistanceUnit
import app.consumption.ui.BydScreens.formatConsumption
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import app.dashboard.gauges.TimeSpan
import app.dashboard.gauges.speedCenter
import app.dashboard.gauges.powerCenter
import app.dashboard.gauges.scale
import app.dashboard.gauges.start
import app.dashboard.gauges.majorStep
import app.dashboard.gauges.minorStep
import app.dashboard.gauges.tickStep
import app.dashboard.gauges.angleOf

/**
 * Entries are positional arguments of ColorPalette. The day palette must list its colours in the
 * same order so that each slot means the same thing in both themes.
 */
internal val nightPalette = ColorPalette(
    Color(0xFF0B0C0E),
    Color(0xFF15171B),
    Color(0xFF1A1D22),
    Color(0xFF07080A),
    Color(0x09FFFFFF),
    Color(0xFF5B6068),
    Color(0xFF1D2025),
    Color(0xFF9AA0A8),
    Color(0xFFE9F6F0),
    Color(0x8CE9F6F0),
    Color(0xFFC9FFE8),
    Color(0xA678FFC8),
    Color(0xFFF4FFF9),
    Color(0xFFB9EFD9),
    Color(0xFFFF5A48),
    Color(0xFF6FE0B0),
    Color(0xFFE9F1EE),
    Color(0x8CE9F1EE),
    Color(0x52E9F1EE)
)

internal val dayPalette = ColorPalette(
    Color(0xFFE9E5DD),
    Color(0xFFF6F3EE),
    Color(0xFFF7F4EE),
    Color(0xFFD9D4CA),
    Color(0x8CFFFFFF),
    Color(0xFFC9C5BD),
    Color(0xFF8D8981),
    Color(0xFFF5F2EC),
    Color(0xFF1B1D21),
    Color(0x991B1D21),
    Color(0xFF1B1D21),
    Color.Unspecified,
    Color(0xFF2A55C4),
    Color(0xFF12306F),
    Color(0xFFD23A2B),
    Color(0xFF2F8A5E),
    Color(0xFF1B1D21),
    Color(0x991B1D21),
    Color(0x611B1D21)
)

/**
 * These two dial configurations are the only ones in this file. Both faces, arcs and needles read
 * them through angleOf, start and the step properties, so changing one changes every screen size.
 */
internal val speedGauge = MutableRect(0f, 20f, 10f, 2f, 0)
internal val powerGauge = MutableRect(-80f, 40f, 20f, 4f, 0)
/**
 * These are the default dial centres at scale 1, returned by gaugeLayout for every case other than
 * a large screen.
 */
internal val leftGaugeCenter = Offset(430f, 478f)
internal val rightGaugeCenter = Offset(1490f, 478f)

@Composable
fun DashboardScreen(
    data: GaugeData,
    items: Set<DashboardItem>,
    isLight: Boolean,
    signalFooter: Boolean,
    compactHeader: Boolean = false
) {
    // isLight only swaps the palette. The layout and the drawing code are the same for both
    // themes.
    val palette = if (isLight) dayPalette else nightPalette
    val layer = LocalBydLayer.current
    // Both remembers are keyed on the same pair, so the text rectangles and the dial placement are
    // rebuilt together whenever the layer or compactHeader changes.
    val layoutMap = remember(layer, compactHeader) {
        createLayoutRects(layer, compactHeader)
    }
    val gauges = remember(layer, compactHeader) {
        gaugeLayout(layer, compactHeader)
    }
    val largeScreen = layer.isLargeScreen
    val textMeasurer = rememberTextMeasurer()

    // The needles and arcs below use these animated values, never the raw ones. A null power
    // reading becomes 0 here, so the power hand then sits at the zero point.
    val animSpeed = animatedValue(speedOf(data), 300)
    val animPower = animatedValue(data.powerKw ?: 0f, 300)
    val animPedal = animatedValue(data.pedal ?: 0f, 600)
    val (leftBlink, rightBlink) = blinkStates(data, signalFooter)

    val currentUnit = speedUnit()
    val activeDefault = powerUnit()

    val labelSpeed = localize("kdn.hiz")
    val labelPower = localize("kdn.guc")
    val labelBattery = localize("kdn.batarya")
    val labelRange = localize("kdn.menzil")

    // Every dial draw below uses this one factor, and createLayoutRects uses the same factor for
    // the dial radius. The dials and the gaps between them therefore stay consistent.
    val gaugeScale = gauges.scale

    // The screen's radial ground, from the face tone at the centre to the edge tone (the painter's own dial
    // faces lie under the static faces drawn next).
    Canvas(Modifier.fillMaxSize(), GaugeCanvasPainter(layer, palette, gauges, gaugeScale, labelSpeed, currentUnit,
        textMeasurer, labelBattery, labelPower, activeDefault, labelRange))

    // Static dial faces.
    Canvas(modifier = Modifier.fillMaxSize()) {
        // The battery mini dial is drawn inside the speed dial's scaled frame, 90 units below its
        // centre, so it moves and scales with that dial.
        translate(gauges.speedCenter.x, gauges.speedCenter.y) {
            scale(gaugeScale, pivot = Offset.Zero) {
                drawGaugeFace(palette, speedGauge, labelSpeed, currentUnit, null, textMeasurer)
                translate(top = 90f) {
                    drawSpeedScale(palette, textMeasurer, labelBattery)
                }
            }
        }
        translate(gauges.powerCenter.x, gauges.powerCenter.y) {
            scale(gaugeScale, pivot = Offset.Zero) {
                // The range caption sits 64 units below the power dial's centre, in the same
                // scaled frame.
                drawGaugeFace(palette, powerGauge, labelPower, activeDefault, null, textMeasurer)
                drawLabelAt(
                    textMeasurer,
                    labelRange,
                    Offset(0f, 64f),
                    tabularNumStyle(11, letterSpacing = 0.2f, color = palette.secondary)
                )
            }
        }
    }

    // Live values: arcs and needles.
    Canvas(modifier = Modifier.fillMaxSize()) {
        // This canvas comes after the face canvas, so the arcs and needles are painted on top of
        // the ticks and labels.
        translate(gauges.speedCenter.x, gauges.speedCenter.y) {
            scale(gaugeScale, pivot = Offset.Zero) {
                drawGaugeHand(palette, speedGauge, animSpeed, palette.primary)
                drawNeedle(palette, speedGauge.angleOf(animSpeed))
            }
        }
        translate(gauges.powerCenter.x, gauges.powerCenter.y) {
            scale(gaugeScale, pivot = Offset.Zero) {
                // The power arc uses the rangeArc colour and the speed arc uses primary. Both
                // needles share one style.
                drawGaugeHand(palette, powerGauge, animPower, palette.rangeArc)
                drawNeedle(palette, powerGauge.angleOf(animPower))
            }
        }
    }

    // The brand text is a fixed string and is drawn in every layout, because every branch of
    // createLayoutRects puts a "marka" rectangle.
    drawCellText(
        "ROADMATE",
        tabularNumStyle(if (largeScreen) 17 else 15, 600, 0.5f, palette.brandText),
        layoutMap.rect("marka"),
        0.5f
    )

    val modeLabel = getModeLabel(data)
    // The row is shown when the gear letters are enabled or a mode label exists. Either one alone
    // is enough to keep the badge or the gears visible.
    if (items.contains(DashboardItem.VITES) || modeLabel != null) {
        val bounds = layoutMap.rect("vites")
        // In compact mode the active gear's size follows the cell height, for example 84 × 0.92
        // gives 77 on a large screen. Otherwise it is a fixed 88, 132 or 108 by screen class.
        val gearSp = if (compactHeader) {
            (bounds.height * 0.92f).toInt()
        } else if (!largeScreen) {
            88
        } else if (layer.isTallScreen) {
            132
        } else {
            108
        }

        Row(
            modifier = anchoredBox(bounds.center.x, bounds.bottom, 0.5f, 1f, bounds.width),
            horizontalArrangement = Arrangement.spacedBy(if (largeScreen) 22.dp else 18.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (items.contains(DashboardItem.VITES)) {
                for (gear in gearLetters) {
                    // A gear is highlighted only when its letter string equals data.gear exactly.
                    // It is then larger, thinner and drawn in primary, while every other letter
                    // stays small.
                    if (gear == data.gear) {
                        Text(
                            text = gear,
                            style = tabularNumStyle(gearSp, 300, color = palette.primary)
                        )
                    } else {
                        Text(
                            text = gear,
                            style = tabularNumStyle(if (largeScreen) 32 else 28, color = palette.brandText)
                        )
                    }
                }
            }

            if (modeLabel != null) {
                drawModeBadge(
                    modeLabel,
                    Modifier.padding(start = if (items.contains(DashboardItem.VITES)) 8.dp else 0.dp),
                    if (largeScreen) 40f else 34f,
                    if (largeScreen) 20 else 17,
                    palette.primary,
                    palette.secondary,
                    palette.surfaceHigh,
                    6f
                )
            }
        }
    }

    // The compact branch of createLayoutRects puts no navBaslik, navAlt, muzik or tuketim
    // rectangles. These four cells must stay inside this check.
    if (!compactHeader) {
        if (items.contains(DashboardItem.NAV)) {
            data.navTitle?.let { t ->
                drawCellText(
                    t,
                    tabularNumStyle(if (largeScreen) 30 else 26, color = palette.titleText),
                    layoutMap.rect("navBaslik"),
                    0.5f
                )
            }
            data.navSubtitle?.let { t ->
                drawCellText(
                    t,
                    tabularNumStyle(if (largeScreen) 17 else 14, color = palette.subtitleText),
                    layoutMap.rect("navAlt"),
                    0.5f
                )
            }
        }
        if (items.contains(DashboardItem.MUZIK)) {
            // The row depends on the track title: with no title nothing is drawn, even if an
            // artist is known. With no artist, listOfNotNull leaves just the title and no
            // separator.
            data.music?.let { t ->
                drawCellText(
                    listOfNotNull(t, data.artist).joinToString("  \u00b7  "),
                    tabularNumStyle(if (largeScreen) 19 else 16, 500, color = palette.subtitleText),
                    layoutMap.rect("muzik"),
                    0.5f
                )
            }
        }
        // Consumption is drawn whenever the header is not compact, with no item check. The unit
        // text is passed separately so it can use a smaller size and the subtitle colour.
        val cons = formatConsumption(data.consumption)
        val unit = consumptionUnit()
        val unitSp = if (largeScreen) 17 else 15
        drawCellRichText(
            consumptionText(palette.subtitleText, cons, unit, unitSp),
            tabularNumStyle(if (largeScreen) 21 else 18, 500, color = palette.titleText),
            layoutMap.rect("tuketim"),
            0.5f
        )
    }

    if (data.brake) {
        drawCellText(
            localize("kdn.fren"),
            tabularNumStyle(13, 700, 0.3f, Color(0xFFFF5A48)),
            layoutMap.rect("fren"),
            0.5f
        )
    }

    // This needs both an electric layer and the battery item. Those are the cases where every
    // branch of createLayoutRects puts "rezervYazi", except when putExtraRects is responsible. The
    // range part is appended only when the range item is also enabled.
    if (layer.isElectric && items.contains(DashboardItem.BATARYA)) {
        val mText = if (items.contains(DashboardItem.MENZIL)) "  \u00b7  ${rangeText(data)} ${currentDistanceUnit()}" else ""
        drawCellText(
            "$labelBattery  ${batteryText(data)}$mText",
            tabularNumStyle(15, 600, 0.2f, palette.secondary),
            layoutMap.rect("rezervYazi"),
            0.5f
        )
    }

    drawSign(layoutMap, data, isLight)
}

/** Small 0–100 dial with a centred caption. */
internal fun DrawScope.drawSpeedScale(palette: ColorPalette, textMeasurer: TextMeasurer, label: String) {
    // The mini dial is a 42-radius disc and rim drawn at the current origin. The caller translates
    // it under the main dial.
    drawCircle(palette.surfaceLow.copy(alpha = 0.6f), radius = 42f, center = Offset.Zero)
    drawCircle(palette.secondary, radius = 42f, center = Offset.Zero, style = Stroke(width = 1f))

    // There are eleven ticks covering 240° of arc. Value 0 is at 210°, 50 is at 90° (straight up)
    // and 100 is at -30°. Ticks at 0, 50 and 100 get the 2px stroke.
    for (value in 0..100 step 10) {
        val angle = 210f - value / 100f * 240f
        drawLine(
            color = palette.secondary,
            start = polarOffset(angle, 34f),
            end = polarOffset(angle, 40f),
            strokeWidth = if (value % 50 == 0) 2f else 1f
        )
    }

    // The caption sits 15 units below the centre, inside the lower gap of the 240° arc.
    drawCenteredText(
        textMeasurer,
        label,
        Offset(0f, 15f),
        tabularNumStyle(9, 600, 0.2f, palette.secondary)
    )
}

/** Needle pointing at [angle] (degrees, counter-clockwise from 3 o'clock) plus its hub. */
internal fun DrawScope.drawNeedle(palette: ColorPalette, angle: Float) {
    // Both paths are drawn pointing straight up (negative y), so angle 90 needs no rotation. The
    // body tapers from 8 units wide at its tail, 16 units behind the hub, to 2.8 at its tip 159.6
    // units out.
    val returnPath = Path().apply {
        moveTo(-4f, 16f)
        lineTo(-1.4f, -159.62263f)
        lineTo(1.4f, -159.62263f)
        lineTo(4f, 16f)
        close()
    }
    // This thin cap covers only the outer 32 units of the needle, from 127.6 to 159.6 out, and is
    // painted over the body in needleCap.
    val buildPath = Path().apply {
        moveTo(-1.8f, -127.622635f)
        lineTo(-1f, -159.62263f)
        lineTo(1f, -159.62263f)
        lineTo(1.8f, -127.622635f)
        close()
    }

    // Compose rotates clockwise and the angle is counter-clockwise from 3 o'clock, so 90 − angle
    // turns the upward path onto it. For example, angle 0 rotates by 90° clockwise and points
    // right.
    rotate(degrees = 90f - angle, pivot = Offset.Zero) {
        // Drop shadow
        translate(left = 3f, top = 4f) {
            drawPath(path = returnPath, color = Color.Gray.copy(alpha = 0.3f))
        }

        drawPath(
            path = returnPath,
            brush = Brush.horizontalGradient(
                0f to palette.needleEdge,
                0.5f to palette.needleMid,
                1f to palette.needleEdge,
                startX = -4f,
                endX = 4f
            )
        )

        drawPath(path = buildPath, color = palette.needleCap)
    }

    // The hub is drawn after the rotation block, so it is never rotated. It covers the needle's
    // tail and base at the pivot.
    drawCircle(
        brush = Brush.linearGradient(
            listOf(palette.rimLight, palette.rimMid, palette.rimDark),
            start = Offset(-13f, -13f),
            end = Offset(13f, 13f)
        ),
        radius = 13f,
        center = Offset.Zero
    )
    drawCircle(
        color = palette.needleCap,
        radius = 4f,
        center = Offset.Zero
    )
}

/** Value arc from zero to [value]; skipped when it would be too short to see. */
internal fun DrawScope.drawGaugeHand(palette: ColorPalette, layout: MutableRect, value: Float, color: Color) {
    // The arc always starts at the dial's zero value, not at the scale's start. A negative power
    // value therefore sweeps the other way from zero.
    val startAngle = layout.angleOf(0f)
    // angleOf gives counter-clockwise degrees while drawArc measures clockwise. That is why
    // startAngle is negated below, and the sweep is taken as start minus end so that motion toward
    // smaller angles gives a positive, clockwise sweep.
    val sweepAngle = startAngle - layout.angleOf(value)
    // Below 0.3° of sweep, the round caps of a zero-length arc would still show as a dot, so
    // nothing is drawn.
    if (abs(sweepAngle) < 0.3f) return

    // The arc radius is 168.68, just inside the 169.81 face ring, so the arc lies at the base of
    // the tick marks.
    val gOffset = Offset(-168.67924f, -168.67924f)
    val gSize = Size(2 * 168.67924f, 2 * 168.67924f)

    // The wider translucent glow stroke is drawn only for palettes whose glow colour has any
    // alpha. It goes first so the solid arc covers its centre.
    if (palette.glow.alpha > 0f) {
        drawArc(
            color = color.copy(alpha = 0.25f),
            startAngle = -startAngle,
            sweepAngle = sweepAngle,
            useCenter = false,
            topLeft = gOffset,
            size = gSize,
            style = Stroke(width = 10f, cap = StrokeCap.Round)
        )
    }

    drawArc(
        color = color,
        startAngle = -startAngle,
        sweepAngle = sweepAngle,
        useCenter = false,
        topLeft = gOffset,
        size = gSize,
        alpha = 0.85f,
        style = Stroke(width = 4f, cap = StrokeCap.Round)
    )
}

internal fun DrawScope.drawGaugeFace(
    palette: ColorPalette,
    layout: MutableRect,
    title: String,
    footer: String,
    greenThresh: Pair<Float, Float>?,
    textMeasurer: TextMeasurer
) {
    // The face is built in layers from the outside in: a 180-radius metallic rim, a 171.5 face
    // fill, then a 169.8 radial glow whose centre is raised 34 units above the dial centre.
    val rimMid = palette.rimMid
    val ringShine = Brush.linearGradient(
        0f to palette.rimLight,
        0.35f to rimMid,
        0.7f to palette.rimDark,
        1f to rimMid,
        start = Offset(-180f, -180f),
        end = Offset(180f, 180f)
    )
    drawCircle(brush = ringShine, radius = 180f, center = Offset.Zero)

    drawCircle(color = palette.surfaceLow, radius = 171.50943f, center = Offset.Zero)

    val faceGlow = Brush.radialGradient(
        listOf(palette.surfaceHigh, palette.surfaceLow),
        center = Offset(0f, -33.96226f),
        radius = 203.77357f
    )
    val ringRadius = 169.81131f
    drawCircle(brush = faceGlow, radius = ringRadius, center = Offset.Zero)

    // This draws 180 faint spokes, one every 2° from the centre to the ring. Repainting the glow
    // over them at 0.55 alpha afterwards softens them into a texture.
    var lineAngle = 0f
    while (lineAngle < 360f) {
        drawLine(
            color = palette.faceLines,
            start = Offset.Zero,
            end = polarOffset(lineAngle, ringRadius),
            strokeWidth = 1f
        )
        lineAngle += 2f
    }

    drawCircle(brush = faceGlow, radius = ringRadius, center = Offset.Zero, alpha = 0.55f)

    // Every call in this file passes null, so the 148.3-radius band is drawn only for callers that
    // supply a value pair. Its angles follow the same negate-and-subtract rule as drawGaugeHand.
    if (greenThresh != null) {
        val fromAngle = layout.angleOf(greenThresh.first)
        val endAngle = layout.angleOf(greenThresh.second)
        drawArc(
            color = palette.rangeArc,
            startAngle = -fromAngle,
            sweepAngle = fromAngle - endAngle,
            useCenter = false,
            topLeft = Offset(-148.30188f, -148.30188f),
            size = Size(2 * 148.30188f, 2 * 148.30188f),
            alpha = 0.9f,
            style = Stroke(width = 6f, cap = StrokeCap.Round)
        )
    }

    // Ticks step from the layout's start by tickStep up to a fixed 240 for both dials, whatever
    // the layout. The slight excess over 240 lets a value that lands on 240 with float error still
    // get its tick.
    var tickValue = layout.start
    val tickEpsilon = 0.001f

    while (tickValue <= 240.001f) {
        val tickAngle = layout.angleOf(tickValue)
        // Kotlin's % keeps the sign of the dividend, so abs is needed. For example, -80 % 40 is -0
        // and counts, while -70 % 20 is -10 and does not. Major is tested first, so a value that
        // is both major and minor gets the major style.
        val isMajor = abs(tickValue % layout.majorStep) < tickEpsilon
        val isMinor = abs(tickValue % layout.minorStep) < tickEpsilon

        // All three tick kinds end at radius 165.28 and differ only in how far inward they start
        // and in their width. Major ticks are the longest, starting at 138.11.
        val (outdoorLow, indoorLow, width) = when {
            isMajor -> Triple(138.1132f, 165.28302f, 3f)
            isMinor -> Triple(150.56602f, 165.28302f, 1.6f)
            else -> Triple(158.49055f, 165.28302f, 1f)
        }

        if (isMajor) {
            val glow = palette.glow
            if (glow.alpha > 0f) {
                drawLine(
                    color = glow.copy(alpha = 0.35f),
                    start = polarOffset(tickAngle, outdoorLow),
                    end = polarOffset(tickAngle, indoorLow),
                    strokeWidth = width + 5f,
                    cap = StrokeCap.Round
                )
            }
        }
        drawLine(
            color = if (isMajor) palette.primary else palette.secondary,
            start = polarOffset(tickAngle, outdoorLow),
            end = polarOffset(tickAngle, indoorLow),
            strokeWidth = width,
            cap = StrokeCap.Round
        )

        // Numbers are printed only at multiples of 40, independent of majorStep, at radius 117.7
        // inside the ticks.
        if (abs(tickValue % 40f) < tickEpsilon) {
            drawCenteredText(
                textMeasurer,
                tickValue.toInt().toString(),
                polarOffset(tickAngle, 117.73585f),
                tabularNumStyle(20, 400, color = palette.tickLabel)
            )
        }

        tickValue += layout.tickStep
    }

    // The title and footer sit 64 and 46 units above the centre, clear of the live readout area
    // below.
    drawCenteredText(
        textMeasurer,
        title,
        Offset(0f, -64f),
        tabularNumStyle(12, 600, 0.4f, palette.secondary)
    )

    drawCenteredText(
        textMeasurer,
        footer,
        Offset(0f, -46f),
        tabularNumStyle(11, letterSpacing = 0.2f, color = palette.secondary)
    )
}

internal fun DrawScope.drawLabelAt(
    textMeasurer: TextMeasurer,
    label: String,
    c: Offset,
    centerTextPaint: TextStyle
) {
    // This is a non-private entry point to the private centring helper, used here for the range
    // caption.
    drawCenteredText(textMeasurer, label, c, centerTextPaint)
}

/** Centres and scale of the two dials for the given layout. */
internal fun gaugeLayout(layer: BydLayer, compact: Boolean): TimeSpan {
    // The compact check comes first and applies only to large screens. A compact layout on a small
    // screen falls through to the default centres at scale 1.
    return if (compact && layer.isLargeScreen) {
        TimeSpan(
            Offset(436f, 450f),
            Offset(1484f, 450f),
            1.1111112f
        )
    } else if (layer.isLargeScreen) {
        TimeSpan(
            Offset(500f, 464f),
            Offset(1420f, 464f),
            1.3888888f
        )
    } else {
        TimeSpan(
            leftGaugeCenter,
            rightGaugeCenter,
            1.0f
        )
    }
}

/** Text boxes of the dashboard plus the touch areas of both dials. */
internal fun createLayoutRects(layer: BydLayer, compact: Boolean): DialLookup {
    val gauges = gaugeLayout(layer, compact)
    val powerCenter = gauges.powerCenter
    val speedCenter = gauges.speedCenter
    val scale = gauges.scale
    val electric = layer.isElectric

    // Every branch puts "marka", "vites" and "fren". Only the non-compact branches add the
    // navigation, music and consumption cells. Battery cells are always present on large screens
    // and only on electric layers otherwise.
    val rects = buildMap<String, Rect> {
        if (compact) {
            // The map fills the gap between the two dials.
            val mapLeft = scale * 180f + speedCenter.x + 16f
            val mapRight = powerCenter.x - scale * 180f - 16f

            // A compact large tall screen starts the header at 100 and every other compact case
            // starts at 212. The gear cell then begins 28 below that.
            val markaTop = if (layer.isLargeScreen && layer.isTallScreen) 100f else 212f
            put("marka", Rect(860f, markaTop, 1060f, markaTop + 22f))
            put("fren", Rect(1076f, markaTop - 2f, 1164f, markaTop + 24f))

            val vitesH = if (layer.isLargeScreen) 84f else 72f
            val vitesTop = markaTop + 28f
            val vitesBottom = vitesTop + vitesH
            put("vites", Rect(790f, vitesTop, 1130f, vitesBottom))
            // The two 50×50 signal boxes are centred vertically on the gear cell, one on each side
            // of it.
            val loCenter = vitesH / 2f + vitesTop
            put("okSol", Rect(736f, loCenter - 25f, 786f, loCenter + 25f))
            put("okSag", Rect(1134f, loCenter - 25f, 1184f, loCenter + 25f))

            var nextTop = vitesBottom + 6f
            // The optional "hazir" row pushes the map down by 26 only when the layer has the "ok"
            // feature. Without that feature the map bottom is always 544.
            if (layer.hasFeature("ok")) {
                put("hazir", Rect(880f, nextTop, 1040f, nextTop + 24f))
                nextTop += 26f
            }
            val mapBottom = if (layer.hasFeature("ok")) {
                if (!layer.isLargeScreen) 570f else if (electric) 660f else 544f
            } else {
                544f
            }
            // Sample: compact, large, not tall, no "ok" feature. markaTop 212, gear from 240 to
            // 324, nextTop 330, so the map spans 342 to 544.
            put("harita", Rect(mapLeft, nextTop + 12f, mapRight, mapBottom))

            if (layer.isLargeScreen) {
                put("rezerv", Rect(660f, 676f, 1260f, 692f))
                put("rezervYazi", Rect(660f, 696f, 1260f, 716f))
                put("levha", Rect(1660f, 196f, 1764f, 300f))
            } else {
                if (electric) {
                    put("rezerv", Rect(640f, 672f, 1280f, 690f))
                    put("rezervYazi", Rect(640f, 694f, 1280f, 716f))
                }
                putExtraRects(this, layer)
            }
        } else if (layer.isLargeScreen) {
            val tall = layer.isTallScreen
            val markaTop = if (tall) 100f else 212f
            put("marka", Rect(860f, markaTop, 1060f, markaTop + 22f))

            val vitesTop = markaTop + 28f
            val vitesH = if (tall) 150f else 116f
            put("vites", Rect(790f, vitesTop, 1130f, vitesTop + vitesH))
            val loMid = vitesH / 2f + vitesTop
            put("okSol", Rect(736f, loMid - 25f, 786f, loMid + 25f))
            put("okSag", Rect(1134f, loMid - 25f, 1184f, loMid + 25f))

            // Metrics stack below the gear block.
            var nextTop = vitesH + 6f + vitesTop
            if (layer.hasFeature("ok")) {
                put("hazir", Rect(880f, nextTop, 1040f, nextTop + 24f))
            }
            nextTop += 30f
            put("navBaslik", Rect(780f, nextTop, 1140f, nextTop + 32f)); nextTop += 36f
            put("navAlt", Rect(780f, nextTop, 1140f, nextTop + 22f)); nextTop += 30f
            put("muzik", Rect(780f, nextTop, 1140f, nextTop + 24f)); nextTop += 32f
            put("tuketim", Rect(820f, nextTop, 1100f, nextTop + 24f)); nextTop += 32f
            put("fren", Rect(916f, nextTop, 1004f, 26f + nextTop))
            put("rezerv", Rect(660f, 676f, 1260f, 692f))
            put("rezervYazi", Rect(660f, 696f, 1260f, 716f))
            put("levha", Rect(1628f, 208f, 1732f, 312f))
        } else {
            // The default small-screen layout uses fixed rectangles, which match the default dial
            // centres at scale 1.
            put("marka", Rect(860f, 210f, 1060f, 232f))
            put("okSol", Rect(610f, 250f, 660f, 300f))
            put("okSag", Rect(1260f, 250f, 1310f, 300f))
            put("vites", Rect(700f, 236f, 1220f, 344f))
            put("navBaslik", Rect(680f, 358f, 1240f, 392f))
            put("navAlt", Rect(680f, 396f, 1240f, 418f))
            put("muzik", Rect(680f, 428f, 1240f, 452f))
            put("tuketim", Rect(760f, 466f, 1160f, 492f))
            put("fren", Rect(916f, 504f, 1004f, 532f))

            if (electric) {
                put("rezerv", Rect(640f, 672f, 1280f, 690f))
                put("rezervYazi", Rect(640f, 694f, 1280f, 716f))
            }
            putExtraRects(this, layer)
        }
    }

    // Each dial is stored as its centre with a radius of 180 × scale plus 6, so it reaches just
    // past the metallic rim. At scale 1 that is 186.
    val dialMap = mapOf(
        "hiz" to (speedCenter to (scale * 180f + 6f)),
        "guc" to (powerCenter to (180f * scale + 6f))
    )

    return DialLookup(rects, dialMap)
}

/** Point at [radius] from the origin; angles grow counter-clockwise, y points down. */
internal fun polarOffset(degrees: Float, radius: Float): Offset {
    // The sine is negated because screen y grows downward. For example, 90° at radius 10 gives (0,
    // −10), directly above the origin.
    val radians = Math.toRadians(degrees.toDouble())
    return Offset(
        x = (cos(radians) * radius).toFloat(),
        y = (-sin(radians) * radius).toFloat()
    )
}

private fun DrawScope.drawCenteredText(
    textMeasurer: TextMeasurer,
    label: String,
    c: Offset,
    centerTextPaint: TextStyle
) {
    // Half the measured width and height are subtracted, so c ends up at the centre of the text
    // box rather than at its top-left corner.
    val layoutText = textMeasurer.measure(label, centerTextPaint)
    val left = c.x - layoutText.size.width / 2f
    val top = c.y - layoutText.size.height / 2f
    drawText(layoutText, topLeft = Offset(left, top))
}
