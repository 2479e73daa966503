/*
 * Renders a vehicle instrument cluster screen as a fixed stack of full-size Canvas layers and text
 * composables, where later layers paint over earlier ones. drawDashboard collects animated needle,
 * color and intro-sweep state, then hands it to layer drawers that share one GaugeGeometry and one
 * GaugeLayout. createGaugeLayout turns the two display flags plus the compact flag into a map of
 * named rectangles on a 1920-pixel-wide canvas, and drawing code looks them up by key. Two arcs
 * map values to arc fractions piecewise, giving 0..100 the first half of each arc and compressing
 * the rest up to 260 on the left and 300 on the right.
 */
@file:JvmName("DashboardRenderer")

package app.dashboard

import app.dashboard.loadDrawableCached as rememberBitmap
import app.dashboard.resolveColorName as rememberBackgroundVariant
import app.dashboard.findModelAssets as backgroundSpecFor
import app.dashboard.getModeName as driveModeLabel
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import app.input.localize
import mapview.MapScene
import app.dashboard.TwoArcGeometry as GaugeGeometry
import app.consumption.ui.BydScreens.currentDistanceUnit
import app.consumption.ui.BydScreens.formatConsumption
import app.consumption.ui.BydScreens.formatTemperatureValue as formatTemperature
import app.consumption.ui.BydScreens.speedUnit
import kotlin.math.PI
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

// Label values of the left scale (runs to 260)
val evenTickValues = listOf(0, 20, 40, 60, 80, 100, 140, 180, 220, 260)

// Label values of the right scale (runs to 300)
val scaleTickValues = listOf(0, 25, 50, 75, 100, 150, 200, 250, 300)

/**
 * Composes the whole screen. It must be called with a LocalDisplayConfig in scope. The visible
 * flag drives the intro sweep, and compact drops the background image, vehicle glow, map and
 * title.
 */
@Composable
fun drawDashboard(
    gauge: GaugeData,
    widgets: Set<DashboardWidget>,
    isLightTheme: Boolean,
    visible: Boolean,
    compact: Boolean = false,
) {
    val config = LocalDisplayConfig.current
    // Geometry and layout are remembered against config (and compact), so they are rebuilt only
    // when those change; createGaugeLayout builds its own GaugeGeometry from the same two flags,
    // so both agree on arc positions.
    val geometry = remember(config) { GaugeGeometry(config.showBars, config.wide) }
    val layout = remember(config, compact) { createGaugeLayout(config, compact) }
    val wide = geometry.wide
    val driveMode = gauge.driveMode
    val colors = rememberGearColors(driveMode, isLightTheme)
    val background = if (isLightTheme) Color(0xFFE8ECF1) else Color.Black
    val textColor = Color(if (isLightTheme) 0xFF0C111C else 0xFFF3F6FB)
    // Secondary and muted text are the primary text color at 58% and 30% alpha, so they follow the
    // theme automatically.
    val secondaryTextColor = textColor.copy(alpha = 0.58f)
    val mutedTextColor = textColor.copy(alpha = 0.3f)
    val trackColor = Color(if (isLightTheme) 0x0F0C111C else 0x1482A0E6)
    val trackHighlight = Color(if (isLightTheme) 0x380C111C else 0x42CDDCFF)
    val accentColor = Color(if (isLightTheme) 0xFF0FA55C else 0xFF34E08A)
    val ecoColor = Color(if (isLightTheme) 0xFF0A9C72 else 0xFF2FE0A8)
    val textMeasurer = rememberTextMeasurer()
    val liveGauge = rememberGaugeState(gauge)

    // Sweep played when the dashboard becomes visible
    val intro = remember { Animatable(if (visible) 0f else 1f) }
    // Keyed on visible, so the effect restarts on every change. Becoming visible snaps intro to 0
    // and animates it to 1. Becoming hidden does nothing, so intro keeps its last value. When the
    // first composition is already hidden, intro starts settled at 1.
    LaunchedEffect(visible) {
        if (visible) {
            intro.snapTo(0f)
            intro.animateTo(1f)
        }
    }

    // The right needle follows power and the left follows speed from liveGauge, while the regen
    // needle reads gauge.regenPower directly.
    val rightNeedle = animatedNeedle(250) { liveGauge.value.power }
    val leftNeedle = animatedNeedle(250) { liveGauge.value.speed }
    val regenNeedle = animatedNeedle(600) { gauge.regenPower }
    val displayedGauge = rememberDisplayedGauge(liveGauge, visible)
    val gear = gauge.gear
    val parked = gear == "P"
    // The fade target is 0 while the gear is "P"; otherwise it is the right needle value scaled by
    // intro progress, so it grows together with the sweep.
    val parkFade = rememberFade({ if (parked) 0f else rightNeedle.value * intro.value }, visible, 0.01f)

    val backgroundSpec = backgroundSpecFor(gauge.backgroundStyle)
    val variant = rememberBackgroundVariant(gauge.backgroundStyle)
    val (imageRes, imageAlpha) = backgroundSpec?.resolve(variant, isLightTheme) ?: (0 to 1f)
    val image = if (backgroundSpec != null && !compact) rememberBitmap(imageRes) else null
    val labelStyle = gaugeTextStyle(geometry.labelFontSize, 300, color = textColor)

    // Layer order matters: backdrop, needle glow (hidden when parked), vehicle glow, map,
    // background image, tracks, scales, labels, needles, bars, map overlay, then text and
    // indicators on top.
    Canvas(Modifier.fillMaxSize().graphicsLayer()) {
        drawBackdrop(background, isLightTheme, layout, colors)
    }
    if (!parked) {
        Canvas(Modifier.fillMaxSize().graphicsLayer()) {
            drawNeedleGlow(colors, rightNeedle, intro, parkFade)
        }
    }
    if (!compact) {
        Canvas(Modifier.fillMaxSize().graphicsLayer()) {
            drawVehicleGlow(layout, parked, colors)
        }
    }

    val mapController = LocalMapController.current
    // A null controller or a false shown state both hide the map, and compact mode never shows it.
    val showMap = !compact && mapController?.shown?.value == true
    val viewport =
        remember(config, compact) {
            val car = layout.bounds("arac")
            val scale = car.width / 1000f
            MapViewport(car.left, car.bottom - 380f * scale, scale)
        }
    val scene = rememberKeyed(image, showMap, viewport) { if (showMap) MapScene(image, viewport) else null }
    if (mapController != null && showMap) {
        Canvas(Modifier.fillMaxSize()) {
            drawMapLayer(mapController, viewport, isLightTheme, textColor, parked, scene, parkFade)
        }
    }
    if (image != null) {
        // The background image opacity comes from the spec through the layer alpha, not through
        // the draw call.
        Canvas(Modifier.fillMaxSize().graphicsLayer { alpha = imageAlpha }) {
            drawBackgroundImage(layout, image)
        }
    }

    // Widget visibility is passed to layer drawers as a predicate over the selected set.
    val isShown: (DashboardWidget) -> Boolean = { it in widgets }
    Canvas(Modifier.fillMaxSize().graphicsLayer()) {
        drawTracks(geometry, trackColor, trackHighlight)
    }
    Canvas(Modifier.fillMaxSize().graphicsLayer()) {
        drawScales(isShown, geometry, colors, isLightTheme, leftNeedle, intro, rightNeedle)
    }
    Canvas(Modifier.fillMaxSize().graphicsLayer()) {
        drawScaleLabels(colors, geometry, textColor, textMeasurer, labelStyle, compact, layout)
    }
    Canvas(Modifier.fillMaxSize().graphicsLayer()) {
        drawNeedles(
            leftNeedle,
            isShown,
            geometry,
            colors,
            isLightTheme,
            textMeasurer,
            wide,
            textColor,
            displayedGauge,
            layout,
            intro,
            rightNeedle,
            accentColor,
        )
    }

    val showBars = geometry.showBars
    if (showBars) {
        Canvas(Modifier.fillMaxSize().graphicsLayer()) {
            drawBarTrack(geometry, trackColor)
        }
        Canvas(Modifier.fillMaxSize().graphicsLayer()) {
            drawBarFill(leftNeedle, regenNeedle, widgets, geometry, ecoColor, colors)
        }
        Canvas(Modifier.fillMaxSize().graphicsLayer()) {
            drawBarTicks(geometry, textColor, textMeasurer, wide, secondaryTextColor)
        }
        val barText = barLabel(gauge)
        Canvas(Modifier.fillMaxSize().graphicsLayer()) {
            drawBarLabel(leftNeedle, geometry, barText, textMeasurer, wide, textColor)
        }
    }

    // The overlay is drawn after the bars, so it sits above all gauge layers but below the text
    // composables that follow.
    if (mapController != null && showMap && scene != null) {
        Canvas(Modifier.fillMaxSize()) {
            drawMapOverlay(viewport, mapController, scene, widgets, gauge, layout, wide, isLightTheme, textMeasurer)
        }
    }

    if (DashboardWidget.HIZ in widgets) {
        // The speed font size is the "hiz" box height times 1.05, truncated. The wide non-compact
        // box 206..360 is 154 tall, which gives 161.
        val speedFontSize = (layout.bounds("hiz").height * 1.05f).toInt()
        SpeedReadout(
            liveGauge,
            layout.bounds("hiz"),
            0.5f,
            1f,
            { speedTextStyle(it, compact, speedFontSize, wide, textColor) },
            { it.toString() },
        )
        val unit = speedUnit().uppercase()
        TextInRect(unit, gaugeTextStyle(if (wide) 17 else 15, 500, 0.32f, secondaryTextColor), layout.bounds("birim"), 0.5f)
    }

    // Navigation takes precedence over music for the title line
    val title =
        if (DashboardWidget.NAV in widgets && gauge.navInstruction != null) {
            // The instruction and distance are joined with a middle dot, and a null distance is
            // dropped. When NAV is selected but there is no instruction, the music branch is tried
            // instead.
            listOfNotNull(gauge.navInstruction, gauge.navDistance).joinToString(" \u00b7 ")
        } else if (DashboardWidget.MUZIK in widgets) {
            // A missing music title yields no title line even when an artist is present.
            gauge.musicTitle?.let { listOfNotNull(it, gauge.musicArtist).joinToString(" \u00b7 ") }
        } else {
            null
        }
    // Compact mode skips the title, which matches createGaugeLayout removing the "baslik"
    // rectangle in compact mode.
    if (!compact && title != null) {
        TextInRect(title, gaugeTextStyle(if (wide) 22 else 20, 450, 0.02f, textColor), layout.bounds("baslik"), 0.5f)
    }

    if (DashboardWidget.MENZIL in widgets) {
        AnnotatedTextInRect(
            valueWithUnit(secondaryTextColor, rangeText(gauge), currentDistanceUnit(), if (wide) 19 else 17),
            gaugeTextStyle(if (wide) 34 else 30, 350, color = textColor),
            layout.bounds("menzil"),
        )
    }

    if (DashboardWidget.BATARYA in widgets) {
        // A null battery level draws neither the icon nor the percentage.
        val level = batteryLevel(gauge)
        if (level != null) {
            val percent = level.toFloat()
            val box = layout.bounds("yakit")
            // The low-battery color applies at 12% and below, so exactly 12 already counts as low.
            val iconColor = if (percent <= 12f) lowBatteryColor else secondaryTextColor
            val iconWidth = if (wide) 28f else 26f
            Canvas(Modifier.fillMaxSize()) {
                drawBatteryIcon(box, iconWidth, iconColor)
            }
            TextInRect(
                formatPercent(percent),
                gaugeTextStyle(if (wide) 34 else 30, 350, color = if (percent <= 12f) lowBatteryColor else textColor),
                Rect(box.left + iconWidth + 10f, box.top, box.right, box.bottom),
            )
        }
    }

    if (DashboardWidget.VITES in widgets) {
        val box = layout.bounds("vites")
        // Labels are centered in four equal columns of the "vites" box at left + width·(i+0.5)/4.
        // The box 880..1040 gives centers 900, 940, 980 and 1020. Labels past the fourth would be
        // placed beyond the box edge.
        gearLabels().forEachIndexed { i, label ->
            val selected = label == gear
            TextAt(
                label,
                gaugeTextStyle(
                    if (wide) (if (selected) 42 else 32) else (if (selected) 38 else 30),
                    if (selected) 650 else 400,
                    color = if (selected) textColor else mutedTextColor,
                ),
                box.left + box.width * (i + 0.5f) / 4f,
                box.bottom,
                0.5f,
                1f,
            )
        }
    }

    if (DashboardWidget.KIP in widgets) {
        // The drive-mode label uses the animated main mode color, so it fades along with the arcs
        // when the mode changes.
        TextInRect(driveModeLabel(driveMode), gaugeTextStyle(if (wide) 26 else 24, 650, 0.12f, colors.main), layout.bounds("kip"))
    }

    // The energy indicator is drawn whatever widgets are selected.
    EnergyIndicator(gauge, layout.bounds("enerji"), if (wide) 20 else 18, textColor, colors.main, scale = 1f)

    if (DashboardWidget.DIS in widgets) {
        val temperature = gauge.outsideTemperature
        // A null outside temperature draws an empty string rather than skipping the call.
        val text = temperature?.let { formatTemperature(it.toDouble()) + "\u00b0" } ?: ""
        TextInRect(text, gaugeTextStyle(if (wide) 34 else 30, 350, color = textColor), layout.bounds("dis"), 1f)
    }

    if (showBars) {
        // The narrow layout defines "olcu" only when bars are shown, and this block runs only
        // then. The caption takes the top 22 pixels and the value starts 28 pixels down.
        val box = layout.bounds("olcu")
        TextInRect(
            localize("kdn.tuketim"),
            gaugeTextStyle(if (!wide) 13 else 14, 600, 0.18f, secondaryTextColor),
            Rect(box.left, box.top, box.right, box.top + 22f),
            0.5f,
        )
        TextInRect(
            formatConsumption(gauge.consumption),
            gaugeTextStyle(if (wide) 30 else 26, 400, color = textColor),
            Rect(box.left, box.top + 28f, box.right, box.bottom),
            0.5f,
        )
    }

    // Indicators come last, so they paint above every other element.
    Indicators(layout, gauge, isLightTheme)
}

/**
 * Builds a horizontal gradient from the arc's midpoint x over gradientRadius pixels. It runs
 * toward smaller x for the right arc and larger x for the left arc, going from the light color
 * through main at 28% to deep at 55% alpha.
 */
fun gaugeGradient(geometry: GaugeGeometry, colors: ModeColors, right: Boolean): Brush {
    val x = geometry.arcPoint(0.5f, right).x
    val radius = geometry.gradientRadius
    return Brush.horizontalGradient(
        0f to colors.light,
        0.28f to colors.main,
        1f to colors.deep.copy(alpha = 0.55f),
        startX = x,
        endX = if (right) x - radius else radius + x,
    )
}

// Left needle value, raised by the intro sweep while it runs
fun leftNeedleValue(
    needle: AnimationState<Float, AnimationVector1D>,
    intro: Animatable<Float, AnimationVector1D>,
): Float {
    // While the sweep is below 1, the floor is sin(sweep·π)·260, which peaks at full scale at
    // sweep 0.5 and returns to 0. At sweep 0.25 the floor is about 183.8, so a speed of 40 is
    // lifted to 183.8. At sweep 1 the floor is exactly 0.
    val value = needle.value
    val sweep = intro.value
    return max(value, (if (sweep < 1f) sin(sweep * PI).toFloat() else 0f) * 260f)
}

/**
 * Gives the arc fraction for either needle. The right side applies the same sine floor with a 300
 * maximum and clamps negative values to 0 before mapping; the left side reuses leftNeedleValue.
 */
fun needleFraction(
    rightNeedle: AnimationState<Float, AnimationVector1D>,
    intro: Animatable<Float, AnimationVector1D>,
    leftNeedle: AnimationState<Float, AnimationVector1D>,
    right: Boolean,
): Float =
    if (right) {
        val value = rightNeedle.value
        val sweep = intro.value
        rightScaleFraction(max(value, (if (sweep < 1f) sin(sweep * PI).toFloat() else 0f) * 300f).coerceAtLeast(0f))
    } else {
        leftScaleFraction(leftNeedleValue(leftNeedle, intro))
    }

// First half of the arc covers 0..100, the rest is compressed up to 300
fun rightScaleFraction(value: Float): Float =
    if (value <= 100f) value / 200f else (value.coerceAtMost(300f) - 100f) / 400f + 0.5f

// First half of the arc covers 0..100, the rest is compressed up to 260
fun leftScaleFraction(value: Float): Float =
    if (value <= 100f) value / 200f else (value.coerceAtMost(260f) - 100f) / 320f + 0.5f

// X of the arc's inner edge at height y, interpolated between the top, middle and bottom points
fun innerXAt(geometry: GaugeGeometry, y: Float): Float {
    // Clamping the interpolation factor means a y above the top point returns top.x and a y below
    // the bottom point returns bottom.x.
    val middle = geometry.middlePoint
    return if (y <= middle.y) {
        val top = geometry.topPoint
        ((y - top.y) / (middle.y - top.y)).coerceIn(0f, 1f) * (middle.x - top.x) + top.x
    } else {
        val bottom = geometry.bottomPoint
        ((y - middle.y) / (bottom.y - middle.y)).coerceIn(0f, 1f) * (bottom.x - middle.x) + middle.x
    }
}

/**
 * The right point mirrors the top point's x across the 1920-pixel width, and both sides are pushed
 * 130 pixels outward at the top point's height.
 */
fun endLabelPoint(geometry: GaugeGeometry, right: Boolean): Offset {
    val top = geometry.topPoint
    return if (right) Offset(1920f - top.x + 130f, top.y) else Offset(top.x - 130f, top.y)
}

/**
 * Keys are built from a side prefix ("sag" for right, "sol" for left) plus a suffix and index.
 * Later puts with the same key replace earlier ones, which is how the compact and bottom-row
 * entries override the base layout.
 */
fun createGaugeLayout(config: DisplayConfig, compact: Boolean): GaugeLayout {
    val wide = config.wide
    val showBars = config.showBars
    val geometry = GaugeGeometry(showBars, wide)
    val gap = geometry.arcGap
    val rects =
        buildMap<String, Rect> {
            for (right in listOf(false, true)) {
                val side = if (right) "sag" else "sol"
                // Ten rectangles per arc each span one tenth of the arc. They are padded 16 pixels
                // outward, extended inward past the arc gap by 20 more, and padded 6 pixels
                // vertically.
                for (i in 0 until 10) {
                    val start = geometry.arcPoint(i / 10f, right)
                    val end = geometry.arcPoint((i + 1) / 10f, right)
                    val xs = listOf(start.x, end.x)
                    val outer = if (right) xs.max() + 16f else xs.min() - 16f
                    val inner = if (right) xs.min() - gap - 20f else xs.max() + gap + 20f
                    put(
                        "${side}Kol$i",
                        Rect(min(outer, inner), min(start.y, end.y) - 6f, max(outer, inner), max(start.y, end.y) + 6f),
                    )
                }

                val fractions =
                    if (right) {
                        // Tick labels get one rectangle per value: 10 on the left and 9 on the
                        // right. For example, 150 on the right maps to 50/400 + 0.5 = 0.625, and
                        // 140 on the left maps to 40/320 + 0.5 = 0.625.
                        scaleTickValues.map { rightScaleFraction(it.toFloat()) }
                    } else {
                        evenTickValues.map { leftScaleFraction(it.toFloat()) }
                    }
                fractions.forEachIndexed { i, fraction ->
                    val anchor =
                        if (i == fractions.lastIndex) {
                            // The last tick sits at fraction 1, so its label is moved to
                            // endLabelPoint instead of the arc end.
                            endLabelPoint(geometry, right)
                        } else {
                            val point = geometry.arcPoint(fraction, right)
                            // Other labels sit 24 pixels outward from their arc point.
                            Offset(point.x + (if (right) 24f else -24f), point.y)
                        }
                    val width = geometry.digitWidth
                    val halfHeight = geometry.digitHalfHeight
                    put(
                        "${side}Rakam$i",
                        if (right) {
                            Rect(anchor.x - 2f, anchor.y - halfHeight, anchor.x + width - 2f, anchor.y + halfHeight)
                        } else {
                            Rect(anchor.x - width + 2f, anchor.y - halfHeight, anchor.x + 2f, anchor.y + halfHeight)
                        },
                    )
                }

                // Fraction 1 is the top end and 0 the bottom end of the arc. The top line runs
                // outward and the bottom line runs inward, each in a 6-pixel-tall rectangle
                // centered on the top or bottom point's y.
                val topX = geometry.arcPoint(1f, right).x
                val bottomX = geometry.arcPoint(0f, right).x
                val topLength = geometry.topLineLength
                val topEnd = if (right) topLength + topX else topX - topLength
                val bottomLength = geometry.bottomLineLength
                val bottomEnd = if (right) bottomX - bottomLength else bottomLength + bottomX
                val top = geometry.topPoint
                put(side + "UstCizgi", Rect(min(topX, topEnd), top.y - 3f, max(topX, topEnd), top.y + 3f))
                val bottom = geometry.bottomPoint
                put(side + "AltCizgi", Rect(min(bottomX, bottomEnd), bottom.y - 3f, max(bottomX, bottomEnd), bottom.y + 3f))

                if (showBars) {
                    for (i in 0 until 6) {
                        val start = geometry.barPoint(i / 6f, right)
                        val end = geometry.barPoint((i + 1) / 6f, right)
                        var barWidth = geometry.barWidth
                        if (right) {
                            // Negating the width makes right bars extend toward smaller x. The
                            // rectangle then covers both bar edges at both segment ends, with 1
                            // pixel of padding.
                            barWidth = -barWidth
                        }
                        val xs = listOf(start.x, end.x, start.x + barWidth, end.x + barWidth)
                        put(
                            "${side}Cubuk$i",
                            Rect(xs.min() - 1f, min(start.y, end.y) - 1f, xs.max() + 1f, max(start.y, end.y) + 1f),
                        )
                    }
                    // Notch rectangles at fractions 0, 0.5 and 1 reach 10 pixels outward and are 4
                    // pixels tall.
                    listOf(0f, 0.5f, 1f).forEachIndexed { i, fraction ->
                        val point = geometry.barPoint(fraction, right)
                        put(
                            "${side}CubukCentik$i",
                            if (right) {
                                Rect(point.x, point.y - 2f, point.x + 10f, point.y + 2f)
                            } else {
                                Rect(point.x - 10f, point.y - 2f, point.x, point.y + 2f)
                            },
                        )
                    }
                    // The caption box is 136 by 52 pixels, sitting just above the bar's top end.
                    val barTop = geometry.barPoint(1f, right)
                    put(
                        side + "CubukYazi",
                        if (right) {
                            Rect(barTop.x + 14f, barTop.y - 56f, barTop.x + 150f, barTop.y - 4f)
                        } else {
                            Rect(barTop.x - 150f, barTop.y - 56f, barTop.x - 14f, barTop.y - 4f)
                        },
                    )
                }
            }

            val wideLayout = geometry.wide
            // The center block uses fixed coordinates per width mode. In the wide layout the
            // "olcu" position depends on the "ok" feature, and "hazir" exists only with it.
            if (wideLayout) {
                put("okSol", Rect(760f, 250f, 806f, 296f))
                put("okSag", Rect(1114f, 250f, 1160f, 296f))
                put("hiz", Rect(820f, 206f, 1100f, 360f))
                put("birim", Rect(860f, 326f, 1060f, 346f))
                put("baslik", Rect(800f, 350f, 1120f, 374f))
                put("arac", Rect(700f, 376f, 1220f, 556f))
                put(
                    "olcu",
                    if (config.hasFeature("ok")) Rect(880f, 568f, 1040f, 636f) else Rect(1046f, 568f, 1166f, 636f),
                )
                if (config.hasFeature("ok")) {
                    put("hazir", Rect(880f, 642f, 1040f, 666f))
                }
                put("levha", Rect(1648f, 212f, 1752f, 316f))
            } else {
                put("okSol", Rect(812f, 236f, 858f, 282f))
                put("okSag", Rect(1062f, 236f, 1108f, 282f))
                put("hiz", Rect(860f, 214f, 1060f, 338f))
                put("birim", Rect(860f, 338f, 1060f, 358f))
                put("baslik", Rect(820f, 360f, 1100f, 386f))
                put("arac", Rect(760f, 388f, 1160f, 526f))
                if (showBars) {
                    put("olcu", Rect(740f, 566f, 876f, 634f))
                }
                addNarrowRects(this, config)
            }

            // Compact mode: smaller speed block, no title, map area between the arcs
            if (compact) {
                // Compact mode re-puts the four top rectangles higher and shorter, replacing the
                // base entries.
                if (wideLayout) {
                    put("okSol", Rect(760f, 236f, 806f, 282f))
                    put("okSag", Rect(1114f, 236f, 1160f, 282f))
                    put("hiz", Rect(820f, 206f, 1100f, 306f))
                    put("birim", Rect(860f, 302f, 1060f, 320f))
                } else {
                    put("okSol", Rect(812f, 228f, 858f, 274f))
                    put("okSag", Rect(1062f, 228f, 1108f, 274f))
                    put("hiz", Rect(860f, 214f, 1060f, 296f))
                    put("birim", Rect(860f, 294f, 1060f, 312f))
                }
                remove("baslik")
                // The map bottom depends on the layout: wide with "ok" 560, other wide 548, narrow
                // with bars 556, otherwise 516.
                val mapBottom =
                    if (wideLayout && config.hasFeature("ok")) {
                        560f
                    } else if (wideLayout) {
                        548f
                    } else if (showBars) {
                        556f
                    } else {
                        516f
                    }
                // The !! cannot fail, because both branches above have just put "birim". In wide
                // compact mode its bottom is 320, so the map starts at 334.
                val mapTop = get("birim")!!.bottom + 14f
                // Taking the larger inner-arc x at the map's top and bottom, plus the gap and 28
                // pixels, keeps the rectangle clear of the arcs along its whole height. The
                // mirrored right edge keeps it centered on the 1920 width.
                val inset = max(innerXAt(geometry, mapTop), innerXAt(geometry, mapBottom)) + gap + 28f
                val mapRect = Rect(inset, mapTop, 1920f - inset, mapBottom)
                put("harita", mapRect)
                // "arac" is replaced with the map rectangle, so anything positioned by "arac"
                // follows the map area in compact mode.
                put("arac", mapRect)
            }

            // The bottom row is put after every branch, so these coordinates win over any earlier
            // entry with the same key.
            put("yakit", Rect(290f, 676f, 456f, 714f))
            put("menzil", Rect(470f, 676f, 700f, 714f))
            put("vites", Rect(880f, 672f, 1040f, 714f))
            put("enerji", Rect(726f, 680f, 866f, 712f))
            put("kip", Rect(1100f, 678f, 1250f, 712f))
            put("dis", Rect(1260f, 676f, 1400f, 714f))
        }
    return GaugeLayout(rects, emptySet())
}

@Composable
fun rememberGearColors(driveMode: Int?, isLightTheme: Boolean): ModeColors {
    val target =
        when (driveMode) {
            0 ->
                if (isLightTheme) {
                    ModeColors(Color(0xFF1238C8), Color(0xFF3F7DFF), Color(0xFF9AD3FF))
                } else {
                    ModeColors(Color(0xFF0D2496), Color(0xFF2F6BFF), Color(0xFF86CAFF))
                }
            2 -> ModeColors(Color(0xFF7D1204), Color(0xFFFF4A17), Color(0xFFFFB46E))
            3 -> ModeColors(Color(0xFF1B4D6B), Color(0xFF6CC8F5), Color(0xFFE2F5FF))
            else ->
                if (isLightTheme) {
                    ModeColors(Color(0xFF075A4C), Color(0xFF14A889), Color(0xFF7EE3C8))
                } else {
                    ModeColors(Color(0xFF064A42), Color(0xFF1FC7A6), Color(0xFF9CF2DC))
                }
        }
    val deep = animateColorAsState(target.deep, tween(1200), label = "kip1")
    val main = animateColorAsState(target.main, tween(1200), label = "kip2")
    val light = animateColorAsState(target.light, tween(1200), label = "kip3")
    return ModeColors(deep.value, main.value, light.value)
}

// Draws the text with its vertical center on position.y; alignX picks the horizontal anchor
fun DrawScope.yazCiz(
    olcer: TextMeasurer,
    metin: String,
    position: Offset,
    style: TextStyle,
    alignX: Float = 0.5f,
) {
    // Measures on every call. alignX 0 puts the left edge at position.x and 1 puts the right edge
    // there; a 100-pixel-wide text with 0.5 starts 50 pixels left of x.
    val layout = olcer.measure(metin, style)
    val size = layout.size
    drawText(layout, topLeft = Offset(position.x - size.width * alignX, position.y - size.height * 0.5f))
}

/**
 * The first point starts the path and each later point adds a straight segment. The path is never
 * closed, and an empty list gives an empty path.
 */
fun pathOf(points: List<Offset>): Path {
    val path = Path()
    points.forEachIndexed { i, point ->
        if (i == 0) {
            path.moveTo(point.x, point.y)
        } else {
            path.lineTo(point.x, point.y)
        }
    }
    return path
}
