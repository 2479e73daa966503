package app.dashboard

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.consumption.ui.BydScreens.formatPower
import app.dashboard.TwoArcGeometry as GaugeGeometry
import kotlinx.coroutines.flow.collectLatest
import mapview.MapScene
import kotlin.math.roundToInt

// The two-arc dial's (DashboardRenderer) state holders and drawing steps. Left arc: speed (HIZ, 0..260),
// right arc: power (GUC, 0..300 kW); the bars inside the arcs show regeneration (left) and speed share (right).

/** The live readings the needles follow. */
class LiveGauge(val speed: Float, val power: Float)

/** The readings of [gauge] (the per-frame ones where provided, [withLocalValues]), updated on every new value. */
@Composable
fun rememberGaugeState(gauge: GaugeData): State<LiveGauge> =
    withLocalValues(gauge).let { rememberUpdatedState(LiveGauge(speedOf(it), it.powerKw ?: 0f)) }

/** A needle easing over [durationMs] to the value [target] reads, restarting on each change. */
@Composable
fun animatedNeedle(durationMs: Int, target: () -> Float): AnimationState<Float, AnimationVector1D> {
    val state = remember { AnimationState(0f) }
    val latest = rememberUpdatedState(target)
    LaunchedEffect(state) {
        snapshotFlow { latest.value() }.collectLatest { state.animateTo(it, tween(durationMs), sequentialAnimation = true) }
    }
    return state
}

/** The readings shown as text: follows [live] while [visible], keeps the last one while hidden. */
@Composable
fun rememberDisplayedGauge(live: State<LiveGauge>, visible: Boolean): State<LiveGauge> {
    val shown = remember { mutableStateOf(live.value) }
    LaunchedEffect(visible) {
        if (visible) snapshotFlow { live.value }.collect { shown.value = it }
    }
    return shown
}

/** [target] eased (0 while not [visible]), settling within [threshold]. */
@Composable
fun rememberFade(target: () -> Float, visible: Boolean, threshold: Float): State<Float> =
    animateFloatAsState(if (visible) target().coerceIn(0f, 1f) else 0f, tween(400), threshold, label = "soluk")

/** The background art of a dial style: the car model's art ([findModelAssets]); null for a model without art. */
val GaugeData.backgroundStyle: String get() = model

/** The backdrop: the plain [background] with the drive mode's deep tone rising under the vehicle box. */
fun DrawScope.drawBackdrop(background: Color, isLightTheme: Boolean, layout: GaugeLayout, colors: ModeColors) {
    drawRect(background)
    val car = layout.bounds("arac")
    val center = Offset(car.center.x, car.bottom)
    val radius = car.width
    drawCircle(Brush.radialGradient(listOf(colors.deep.copy(alpha = if (isLightTheme) 0.10f else 0.28f), Color.Transparent), center, radius), radius, center)
}

/** The glow behind the right arc, as strong as the power needle ([parkFade]). */
fun DrawScope.drawNeedleGlow(
    colors: ModeColors,
    rightNeedle: AnimationState<Float, AnimationVector1D>,
    intro: Animatable<Float, AnimationVector1D>,
    parkFade: State<Float>,
) {
    val strength = parkFade.value.coerceIn(0f, 1f)
    if (strength <= 0f) return
    val reach = 0.5f + 0.5f * rightScaleFraction(rightNeedle.value.coerceAtLeast(0f)) * intro.value
    val center = Offset(1920f - 260f, 400f)
    val radius = 520f * reach
    drawCircle(Brush.radialGradient(listOf(colors.main.copy(alpha = 0.35f * strength), Color.Transparent), center, radius), radius, center)
}

/** A soft light under the car (dimmer while parked). */
fun DrawScope.drawVehicleGlow(layout: GaugeLayout, parked: Boolean, colors: ModeColors) {
    val car = layout.bounds("arac")
    val center = Offset(car.center.x, car.bottom - car.height * 0.15f)
    val radius = car.width * 0.6f
    drawCircle(Brush.radialGradient(listOf(colors.light.copy(alpha = if (parked) 0.10f else 0.22f), Color.Transparent), center, radius), radius, center)
}

/** The map in its viewport, faded in with the power glow's strength and dimmed while parked. */
fun DrawScope.drawMapLayer(
    controller: MapController,
    viewport: MapViewport,
    isLightTheme: Boolean,
    textColor: Color,
    parked: Boolean,
    scene: MapScene?,
    parkFade: State<Float>,
) {
    val area = viewport.rect
    clipRect(area.left, area.top, area.right, area.bottom) {
        controller.render(this, viewport, isLightTheme)
        // Parked, or while the power glow is faint, the map is veiled toward the backdrop.
        val veil = if (parked) 0.35f else 0.15f * (1f - parkFade.value.coerceIn(0f, 1f))
        if (scene != null && veil > 0f) drawRect(if (isLightTheme) Color.White.copy(alpha = veil) else Color.Black.copy(alpha = veil), area.topLeft, area.size)
    }
}

/** The car art over the map (its vehicle point) and the navigation line under it. */
fun DrawScope.drawMapOverlay(
    viewport: MapViewport,
    controller: MapController,
    scene: MapScene,
    widgets: Set<DashboardWidget>,
    gauge: GaugeData,
    layout: GaugeLayout,
    wide: Boolean,
    isLightTheme: Boolean,
    textMeasurer: TextMeasurer,
) {
    if (!controller.shown.value) return
    val image = scene.image
    val point = scene.vehiclePoint
    if (image != null) {
        val width = 260f * viewport.scale * 2f
        val height = width * image.height / image.width.coerceAtLeast(1)
        drawImage(
            image,
            dstOffset = IntOffset((point.x - width / 2f).roundToInt(), (point.y - height / 2f).roundToInt()),
            dstSize = IntSize(width.roundToInt(), height.roundToInt()),
        )
    } else {
        drawCircle(if (isLightTheme) Color(0xFF0C111C) else Color.White, 9f, point)
    }
    val instruction = gauge.navInstruction
    if (DashboardWidget.NAV in widgets && instruction != null) {
        val box = layout.boxes["harita"] ?: viewport.rect
        val style = gaugeTextStyle(if (wide) 20 else 18, 500, color = if (isLightTheme) Color(0xFF0C111C) else Color(0xFFF3F6FB))
        yazCiz(textMeasurer, listOfNotNull(instruction, gauge.navDistance).joinToString(" \u00b7 "), Offset(box.center.x, box.top + 16f), style)
    }
}

/** The car art in the vehicle box, fitted to its width and standing on its bottom. */
fun DrawScope.drawBackgroundImage(layout: GaugeLayout, image: ImageBitmap) {
    val car = layout.bounds("arac")
    val height = car.width * image.height / image.width.coerceAtLeast(1)
    drawImage(
        image,
        dstOffset = IntOffset(car.left.roundToInt(), (car.bottom - height).roundToInt()),
        dstSize = IntSize(car.width.roundToInt(), height.roundToInt()),
    )
}

/** The arc from fraction [from] to [to] as a path of short segments. */
private fun arcPath(geometry: GaugeGeometry, right: Boolean, from: Float, to: Float): Path {
    val steps = 48
    return pathOf((0..steps).map { geometry.arcPoint(from + (to - from) * it / steps, right) })
}

/** Both arcs' tracks with a thin highlight on their outer edge, and the top and bottom lines. */
fun DrawScope.drawTracks(geometry: GaugeGeometry, trackColor: Color, trackHighlight: Color) {
    for (right in listOf(false, true)) {
        val path = arcPath(geometry, right, 0f, 1f)
        drawPath(path, trackColor, style = Stroke(geometry.arcWidth, cap = StrokeCap.Round))
        drawPath(path, trackHighlight, style = Stroke(1.5f))
        val top = geometry.arcPoint(1f, right)
        val bottom = geometry.arcPoint(0f, right)
        val dir = if (right) 1f else -1f
        drawLine(trackHighlight, top, Offset(top.x + dir * geometry.topLineLength, top.y), 2f)
        drawLine(trackHighlight, bottom, Offset(bottom.x - dir * geometry.bottomLineLength, bottom.y), 2f)
    }
}

/** The lit part of each shown arc up to its needle (speed left, power right), in the mode's gradient. */
fun DrawScope.drawScales(
    isShown: (DashboardWidget) -> Boolean,
    geometry: GaugeGeometry,
    colors: ModeColors,
    isLightTheme: Boolean,
    leftNeedle: AnimationState<Float, AnimationVector1D>,
    intro: Animatable<Float, AnimationVector1D>,
    rightNeedle: AnimationState<Float, AnimationVector1D>,
) {
    for (right in listOf(false, true)) {
        if (!isShown(if (right) DashboardWidget.GUC else DashboardWidget.HIZ)) continue
        val fraction = needleFraction(rightNeedle, intro, leftNeedle, right)
        if (fraction <= 0f) continue
        drawPath(
            arcPath(geometry, right, 0f, fraction),
            gaugeGradient(geometry, colors, right),
            alpha = if (isLightTheme) 0.9f else 1f,
            style = Stroke(geometry.arcWidth, cap = StrokeCap.Round),
        )
    }
}

/** The scale numbers in their boxes ("solRakam<i>", "sagRakam<i>"); compact shows every other one. */
fun DrawScope.drawScaleLabels(
    colors: ModeColors,
    geometry: GaugeGeometry,
    textColor: Color,
    textMeasurer: TextMeasurer,
    labelStyle: TextStyle,
    compact: Boolean,
    layout: GaugeLayout,
) {
    for (right in listOf(false, true)) {
        val values = if (right) scaleTickValues else evenTickValues
        val side = if (right) "sag" else "sol"
        values.forEachIndexed { i, value ->
            if (compact && i % 2 == 1 && i != values.lastIndex) return@forEachIndexed
            val box = layout.boxes["${side}Rakam$i"] ?: return@forEachIndexed
            yazCiz(textMeasurer, value.toString(), Offset(if (right) box.left else box.right, box.center.y), labelStyle, if (right) 0f else 1f)
        }
    }
}

/** Each shown arc's needle (a bar across the arc in the mode's light tone) and the power reading at the right top line. */
fun DrawScope.drawNeedles(
    leftNeedle: AnimationState<Float, AnimationVector1D>,
    isShown: (DashboardWidget) -> Boolean,
    geometry: GaugeGeometry,
    colors: ModeColors,
    isLightTheme: Boolean,
    textMeasurer: TextMeasurer,
    wide: Boolean,
    textColor: Color,
    displayedGauge: State<LiveGauge>,
    layout: GaugeLayout,
    intro: Animatable<Float, AnimationVector1D>,
    rightNeedle: AnimationState<Float, AnimationVector1D>,
    accentColor: Color,
) {
    for (right in listOf(false, true)) {
        if (!isShown(if (right) DashboardWidget.GUC else DashboardWidget.HIZ)) continue
        val p = geometry.arcPoint(needleFraction(rightNeedle, intro, leftNeedle, right), right)
        val half = geometry.arcWidth + 6f
        drawLine(if (isLightTheme) colors.deep else colors.light, Offset(p.x - half, p.y), Offset(p.x + half, p.y), 5f, StrokeCap.Round)
    }
    if (isShown(DashboardWidget.GUC)) {
        val power = displayedGauge.value.power
        val box = layout.boxes["sagUstCizgi"] ?: return
        // Regeneration (negative power) is shown in the accent colour.
        val style = gaugeTextStyle(if (wide) 20 else 18, 500, color = if (power < 0f) accentColor else textColor)
        yazCiz(textMeasurer, formatPower(power.roundToInt().toDouble()), Offset(box.right, box.top - 16f), style, 1f)
    }
}

private fun DrawScope.barSegments(geometry: GaugeGeometry, right: Boolean, upTo: Float, color: Color) {
    val width = if (right) -geometry.barWidth else geometry.barWidth
    for (i in 0 until 6) {
        val from = i / 6f
        if (from >= upTo) break
        val to = minOf((i + 1) / 6f, upTo)
        val start = geometry.barPoint(from, right)
        val end = geometry.barPoint(to, right)
        val path = pathOf(listOf(start, end, Offset(end.x + width, end.y), Offset(start.x + width, start.y)))
        path.close()
        drawPath(path, color)
    }
}

/** The bars' empty segments. */
fun DrawScope.drawBarTrack(geometry: GaugeGeometry, trackColor: Color) {
    for (right in listOf(false, true)) barSegments(geometry, right, 1f, trackColor)
}

/** Left bar: regeneration of 0..60 kW in [ecoColor] (with GUC shown); right bar: the speed's share of the left scale. */
fun DrawScope.drawBarFill(
    leftNeedle: AnimationState<Float, AnimationVector1D>,
    regenNeedle: AnimationState<Float, AnimationVector1D>,
    widgets: Set<DashboardWidget>,
    geometry: GaugeGeometry,
    ecoColor: Color,
    colors: ModeColors,
) {
    if (DashboardWidget.GUC in widgets) barSegments(geometry, false, (regenNeedle.value / 60f).coerceIn(0f, 1f), ecoColor)
    barSegments(geometry, true, leftScaleFraction(leftNeedle.value.coerceAtLeast(0f)), colors.main)
}

/** The bars' ticks at 0, half and full. */
fun DrawScope.drawBarTicks(geometry: GaugeGeometry, textColor: Color, textMeasurer: TextMeasurer, wide: Boolean, secondaryTextColor: Color) {
    for (right in listOf(false, true)) {
        for (fraction in listOf(0f, 0.5f, 1f)) {
            val p = geometry.barPoint(fraction, right)
            drawLine(secondaryTextColor, p, Offset(if (right) p.x + 10f else p.x - 10f, p.y), 2f)
        }
    }
}

/** The regeneration bar's caption: the current regeneration power. */
fun barLabel(gauge: GaugeData): String = formatPower(gauge.regenPower.roundToInt().toDouble())

/** The caption above the left bar's top; faint while the car stands. */
fun DrawScope.drawBarLabel(
    leftNeedle: AnimationState<Float, AnimationVector1D>,
    geometry: GaugeGeometry,
    text: String,
    textMeasurer: TextMeasurer,
    wide: Boolean,
    textColor: Color,
) {
    val top = geometry.barPoint(1f, false)
    val color = if (leftNeedle.value > 0.5f) textColor else textColor.copy(alpha = 0.4f)
    yazCiz(textMeasurer, text, Offset(top.x + 14f, top.y - 30f), gaugeTextStyle(if (wide) 16 else 14, 500, 0.08f, color), 0f)
}

/** The speed as whole numbers in [rect], styled per value. */
@Composable
fun SpeedReadout(
    state: State<LiveGauge>,
    rect: Rect,
    alignX: Float,
    alignY: Float,
    style: (Int) -> TextStyle,
    format: (Int) -> String,
) {
    val speed = state.value.speed.roundToInt()
    TextInRect(format(speed), style(speed), rect, alignX, alignY)
}

/** The speed digits: the box's size; three digits shrink by a tenth in the narrow or compact layout. */
fun speedTextStyle(speed: Int, compact: Boolean, fontSize: Int, wide: Boolean, color: Color): TextStyle {
    val size = if (speed >= 100 && (compact || !wide)) (fontSize * 0.9f).toInt() else fontSize
    return gaugeTextStyle(size, 300, -0.02f, color)
}

/** A battery outline [width] wide at the box's left, vertically centred, filled to nothing (the percentage follows). */
fun DrawScope.drawBatteryIcon(box: Rect, width: Float, color: Color) {
    val height = width * 0.55f
    val top = box.center.y - height / 2f
    drawRoundRect(color, Offset(box.left, top), Size(width - 3f, height), CornerRadius(3f, 3f), style = Stroke(2f))
    drawRect(color, Offset(box.left + width - 3f, top + height * 0.3f), Size(3f, height * 0.4f))
}

/** The turn arrows in "okSol" / "okSag", then the speed sign and ready mark ([StatusOverlay]). */
@Composable
fun Indicators(layout: GaugeLayout, gauge: GaugeData, isLightTheme: Boolean) {
    val green = if (isLightTheme) lightColors.energyFill else darkColors.energyFill
    Canvas(Modifier.fillMaxSize()) {
        for (right in listOf(false, true)) {
            val box = layout.boxes[if (right) "okSag" else "okSol"] ?: continue
            DashboardPainter.drawArrowIndicator(this, right, box.left, box.top, box.width, if (right) gauge.rightSignal else gauge.leftSignal, green, 0.18f)
        }
    }
    StatusOverlay(layout, gauge, isLightTheme)
}
