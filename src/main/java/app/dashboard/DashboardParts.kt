package app.dashboard

import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.animation.core.animateFloat
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.compositionLocalOf
import kotlinx.coroutines.flow.StateFlow

// Names the road-scene dashboard (DashboardKt.renderDashboard / renderGauge) calls, joined to the helpers the
// other dial styles already use (DashboardText, WeatherBackground, KadranSettings2, LocalScenePreview).

/** The road dial options (top view, large dial ...). */
typealias ViewPrefs = GaugeSettings

/** Where the road dial options live ([KadranSettings2]). */
object LayoutStore {
    fun init(context: Context) = KadranSettings2.initialize(context)

    val prefs: StateFlow<GaugeSettings> get() = KadranSettings2.settingsFlow
}

/** A preview's environment (settings screens): its road options and body colour stand in for the stored ones. */
val LocalPreviewOverrides get() = LocalScenePreview

/** The preview's body colour. */
val KadranOrtami.colorName: String? get() = govdeRengi

/** The preview's road dial options. */
val KadranOrtami.prefs: ViewPrefs get() = yol

/** The lane state the lane lines are drawn from: the çevre state's line types and warnings. */
typealias LaneInfo = KadranCevre

/** Right line type (1 solid, else dashed). */
val KadranCevre.rightType: Int get() = sagTip

val KadranCevre.leftType: Int get() = solTip

/** Lane departure warning on the right. */
val KadranCevre.rightAlert: Boolean get() = ldwSag

val KadranCevre.leftAlert: Boolean get() = ldwSol

/** Lane centring keeps the car in lane: both lines glow. */
val KadranCevre.assistActive: Boolean get() = icc

/** Lane line colours beside the scene's own. */
object LaneColors {
    /** A departure warning: the scene's warning amber. */
    val alert = Color(0xFFFFB25C)

    /** Lane centring active: the scene's accent green. */
    val assist = Color(0xFF9FE0C8)
}

/** The gear strip's labels (P R N D). */
val gearLabels: List<String> get() = getGearNames()

/** The gear strip's labels (P R N D), as the speedometer design asks for them. */
fun gearLabels(): List<String> = getGearNames()

/** The fuel level in percent for the battery row's fuel half; null without a valid fuel reading ([getValidatedPercent]). */
fun fuelLevel(v: GaugeData): Float? = getValidatedPercent(v)

/** [buildValueWithUnit] under the road dial's parameter names (the value as any text, so the two overloads differ). */
fun buildValueWithUnit(colorValue: Color, valueText: CharSequence, unitText: String, valueSizePt: Int): AnnotatedString =
    buildValueWithUnit(color = colorValue, sayi = valueText.toString(), birim = unitText, unitSize = valueSizePt)

/** Annotated text placed in [rect] by its anchor ([drawCellTextBlock]). */
@Composable
fun PanelAnnotatedText(text: AnnotatedString, style: TextStyle, rect: Rect, alignX: Float = 0f, alignY: Float = 0.5f) =
    drawCellTextBlock(text, style, rect, alignX, alignY)

/** Text whose anchor ([anchorX], [anchorY] of its size) sits at ([x], [y]) ([drawText]). */
@Composable
fun PointText(text: String, style: TextStyle, x: Float, y: Float, anchorX: Float, anchorY: Float) =
    drawText(text, style, x, y, anchorX, anchorY)

/** A value read from [value] at each recomposition, formatted by [format], placed in [rect]. */
@Composable
fun AnimatedValueText(
    value: State<Float>,
    rect: Rect,
    alignX: Float = 0f,
    alignY: Float = 0.5f,
    style: () -> TextStyle,
    format: (Float) -> String,
) = drawCellText(format(value.value), style(), rect, alignX, alignY)

/** The energy mode badge (EV / HEV) in [rect] ([drawCellBadge]); nothing outside hybrid mode. */
@Composable
fun EnergyBadge(v: GaugeData, rect: Rect, fontSize: Int, textColor: Color, borderColor: Color, background: Color) =
    drawCellBadge(v, rect, fontSize, textColor, borderColor, background)

/** The shown speed ([speedOf]: in the chosen unit, 0 while unread; the per-frame one where provided, [withLocalValues]), eased over 300 ms. */
@Composable
fun rememberSpeed(v: GaugeData): State<Float> =
    animateFloatAsState(speedOf(withLocalValues(v)), tween(300), label = "hiz")

/** [value] eased over [durationMs]. */
@Composable
fun rememberSmoothed(durationMs: Int, value: () -> Float): State<Float> =
    animateFloatAsState(value(), tween(durationMs), label = "yumusak")

/** The drive mode's tint ([modeColor]); null in NORMAL mode or without a mode. */
fun weatherAccent(mode: DriveMode?, isLight: Boolean): Color? = modeColor(mode, !isLight)

/** The power rail under the power value ("gucRay"): the track, lit for [value] of 200 kW. */
fun DrawScope.drawPowerRail(layout: DashboardLayout, value: State<Float>, colors: DividerLayout) {
    val rail = layout.rect("gucRay")
    val radius = CornerRadius(rail.height / 2f, rail.height / 2f)
    drawRoundRect(colors.lycyTrack, rail.topLeft, rail.size, radius)
    val share = (value.value / 200f).coerceIn(0f, 1f)
    if (share > 0f) drawRoundRect(colors.energyFill, rail.topLeft, Size(rail.width * share, rail.height), radius)
}

/**
 * The card frames behind the readouts: the gear strip with the current gear's slot lit, the battery bar (split
 * into traction and 12 V halves when the 12 V battery is read; the 12 V half in amber at 12 V or less), both
 * cards, the navigation card with its arrow tile and the music pill with its sweep icon.
 */
fun DrawScope.drawPanelFrames(g: Set<DashboardItem>, layout: DashboardLayout, colors: DividerLayout, v: GaugeData) {
    val border = Stroke(1f)
    fun frame(box: Rect, radius: Float) {
        drawRoundRect(colors.panel, box.topLeft, box.size, CornerRadius(radius, radius))
        drawRoundRect(colors.lycyTrack, box.topLeft, box.size, CornerRadius(radius, radius), style = border)
    }
    if (DashboardItem.VITES in g) {
        val box = layout.rect("vites")
        frame(box, box.height / 2f)
        val slot = box.width / 4f
        val index = gearLabels.indexOf(v.gear)
        if (index >= 0) {
            drawRoundRect(
                colors.highlight, Offset(box.left + 5f + index * slot, box.top + 5f), Size(slot - 10f, box.height - 10f),
                CornerRadius(box.height / 2f, box.height / 2f),
            )
        }
    }
    if (DashboardItem.BATARYA in g) {
        val box = layout.rect("batarya")
        val level = v.preciseSoc ?: v.stateOfCharge ?: 0f
        val aux = v.extra.sinyaller["aku12v"]?.takeIf { it.isFinite() }?.toFloat()
        if (aux == null) {
            drawTicks(colors, box, box.left, box.width, 20, level, colors.accentValue)
        } else {
            val half = (box.width - 16f) / 2f
            drawTicks(colors, box, box.left, half, 10, level, colors.accentValue)
            drawTicks(colors, box, box.right - half, half, 10, aux, if (aux <= 12f) LaneColors.alert else colors.energyFill)
        }
    }
    frame(layout.rect("kart1"), 20f)
    frame(layout.rect("kart2"), 20f)
    if (DashboardItem.NAV in g && v.navTitle != null) {
        val box = layout.rect("nav")
        frame(box, 28f)
        val icon = box.height - 24f
        val x = box.left + 14f
        val y = box.top + 12f
        drawRoundRect(colors.accentValue, Offset(x, y), Size(icon, icon), CornerRadius(18f, 18f))
        val inset = icon * 0.2f
        drawPathIcon(NavText.arrowText(v.navDirection), x + inset, y + inset, icon * 0.6f / 24f, colors.background)
    }
    if (DashboardItem.MUZIK in g && v.music != null) {
        val box = layout.rect("muzik")
        frame(box, box.height / 2f)
        val icon = box.height - 14f
        val x = box.left + 7f
        val sweep = androidx.compose.ui.graphics.Brush.sweepGradient(
            listOf(Color(0xFFFF7A6B), Color(0xFFA06AC8), Color(0xFF6F8CFF), Color(0xFFFF7A6B)),
            Offset(x + icon / 2f, box.center.y),
        )
        drawRoundRect(sweep, Offset(x, box.top + 7f), Size(icon, icon), CornerRadius(12f, 12f))
    }
}

/** The static scene drawn while the dial loads: backdrop, straight road and lane lines. */
fun DrawScope.drawStaticGauge(colors: DividerLayout, layout: DashboardLayout) {
    drawRect(androidx.compose.ui.graphics.Brush.verticalGradient(listOf(colors.background, colors.backgroundLow), 0f, 720f))
    drawRoad(colors.laneLine, colors, 0f, GaugeGeometry.Standard)
    drawLaneLines(colors, 0f, null, 0f, GaugeGeometry.Standard)
}

/** The car art of a model: day / night images, the tail light line and the body's left / right edge in the image's 1000-unit width, and one image per paint. */
class ModelAssets(
    val dayImage: Int,
    val nightImage: Int,
    val lightY: Float,
    val bodyLeft: Float,
    val bodyRight: Float,
    val paints: Map<String, Int>,
) {
    /** The image for [colorName] (the day / night image for a paint without its own) and the layer scale (the art is drawn at its size). */
    fun resolve(colorName: String, isLight: Boolean): Pair<Int, Float> = (paints[colorName] ?: if (isLight) dayImage else nightImage) to 1f
}

/** The top view's car art; the models' art serves both views ([findModelAssets]). */
fun resolveFordAssets(model: String): ModelAssets? = findModelAssets(model)

/** The drawable [id] as an image ([BitmapCacheLoader]'s cache); null until loaded or when it is not a bitmap. */
@Composable
fun loadDrawableCached(id: Int): androidx.compose.ui.graphics.ImageBitmap? {
    val context = androidx.compose.ui.platform.LocalContext.current
    return androidx.compose.runtime.produceState<androidx.compose.ui.graphics.ImageBitmap?>(null, id) {
        value = BitmapCacheLoader(id, context) as androidx.compose.ui.graphics.ImageBitmap?
    }.value
}

/** [calculation] remembered until one of [keys] changes. */
@Composable
@JvmName("rememberKeyedArray")
fun <T> rememberKeyed(keys: Array<Any?>, calculation: () -> T): T = androidx.compose.runtime.remember(*keys) { calculation() }

/** [calculation] remembered until one of [keys] changes. */
@Composable
fun <T> rememberKeyed(vararg keys: Any?, calculation: () -> T): T = androidx.compose.runtime.remember(*keys) { calculation() }

/** Whether the design moves by itself (the flowing design). */
val StringCallback.animated: Boolean get() = this == StringCallback.AKIS

/** Whether the sky moves (everything but a clear sky: drifting clouds, rain, snow, fog). */
val WeatherCondition.animated: Boolean get() = this != WeatherCondition.ACIK

/**
 * The weather scene's clock: [time] (s) runs while the scene is animated; [phase] (0..1) moves the lane dashes
 * toward the viewer with the speed (one dash spacing, 6 m, per cycle) plus [offset].
 */
class WeatherTicker {
    private val timeState = androidx.compose.runtime.mutableFloatStateOf(0f)
    private val phaseState = androidx.compose.runtime.mutableFloatStateOf(0f)
    val time: Float get() = timeState.floatValue
    val phase: Float get() = phaseState.floatValue

    /** One 50 ms step at [speedKmh]; [reverse] runs the dashes away from the viewer. */
    fun advance(speedKmh: Float, active: Boolean, offset: Float, reverse: Boolean) {
        if (active) timeState.floatValue += 0.05f
        val step = speedKmh.coerceAtLeast(0f) / 3.6f * 0.05f / 6f
        val next = phaseState.floatValue + (if (reverse) -step else step) + offset
        phaseState.floatValue = next - kotlin.math.floor(next)
    }
}

/** The weather and drive mode layer ([drawWeatherBackdrop], [drawPrecipitation], [drawRoadWeather], [drawModeOverlay]). */
fun DrawScope.drawWeather(
    ticker: WeatherTicker,
    speed: State<Float>,
    geometry: GaugeGeometry,
    scene: RoadCondition,
    isLight: Boolean,
    ring: State<Float>,
    accent: Color,
) {
    val dark = !isLight
    val t = ticker.time
    drawWeatherBackdrop(scene.weather, dark, t)
    drawRoadWeather(scene.weather, dark, t, accent)
    drawPrecipitation(scene.weather, dark, t, speed.value)
    drawModeOverlay(scene.driveMode, dark, t, speed.value, 0f, accent, ring.value)
}

/** The status row: the speed limit sign ([drawSign]) and, when the layout has its row, the ready mark. */
@Composable
fun StatusOverlay(layout: DashboardLayout, v: GaugeData, isLight: Boolean) {
    drawSign(layout, v, isLight)
    val row = layout.boxes["hazir"]
    if (row != null && v.ready == true) {
        PanelText(
            label = app.input.localize("kdn.hazirKisa"),
            style = tabularNumStyleWithDefaults(fontSizePt = 17, weight = 600, letterSpacingEm = 0.16f, colorValue = if (isLight) lightColors.modeText else darkColors.modeText),
            rect = row,
        )
    }
}

/** The road scene of a dial file's scene ([DashboardActivity]): the horizon design with the scene's viewpoint and size. */
@Composable
fun ScreenContent(
    data: GaugeData,
    isLight: Boolean,
    animateLoad: Boolean,
    sceneState: RoadCondition,
    scene: app.dial.Scene,
    showTop: Boolean,
    largeDial: Boolean,
) = renderGauge(
    data, isLight, false, StringCallback.UFUK, sceneState,
    showTrafficFlow = scene.hasVehicle,
    animateLoad = animateLoad,
    autoDetectedState = showTop,
    scale = if (showTop && largeDial) 1.3333334f else if (!showTop && !largeDial) 0.75f else 1.0f,
    declutterOuterAlphabet = !showTop,
)

/**
 * The traffic overlay a screen can lay over the car: shown while [visible] holds, the car tinted in [tint]
 * with the caption [label] above it. Null (no overlay) unless a screen provides one.
 */
class ProvinceColors(val visible: State<Boolean>, val tint: Color, val label: String)

val LocalProvinceColors = compositionLocalOf<ProvinceColors?> { null }

/** The dial's current çevre state (targets, lanes); empty until the bridge publishes one. */
val LocalCevreSnapshot = compositionLocalOf {
    KadranCevre(emptyList(), 0, 0, false, false, false, false, null, false, false)
}

/**
 * The ground of the horizon design: the sky in the backdrop tones down to the horizon ([horizonY]) and the lower
 * tone below it, with a band in the drive mode / weather [accent] on the horizon (fainter while the traffic overlay
 * is shown).
 */
fun DrawScope.drawHorizonScene(
    geometry: GaugeGeometry,
    topView: Boolean,
    narrow: Boolean,
    colors: DividerLayout,
    scene: RoadCondition,
    isLight: Boolean,
    overlayActive: State<Boolean>,
    accent: Color,
) {
    val horizon = geometry.horizonY()
    drawRect(
        androidx.compose.ui.graphics.Brush.verticalGradient(listOf(colors.background, colors.backgroundLow), 0f, horizon),
    )
    val strength = if (overlayActive.value) 0.12f else 0.28f
    drawRect(
        androidx.compose.ui.graphics.Brush.verticalGradient(
            0f to Color.Transparent, 0.5f to accent.copy(alpha = strength), 1f to Color.Transparent,
            startY = horizon - 60f, endY = horizon + 60f,
        ),
        topLeft = Offset(0f, horizon - 60f),
        size = Size(size.width, 120f),
    )
}

/**
 * The road of the scene ([drawRoad], edges in [accent]) with its lane lines moving with the ticker's phase
 * ([drawLaneLines]). The dawn design tints the sky by the hour ([hour], 0..24): warm around 6-8 and 18-20.
 */
fun DrawScope.drawGaugeScene(
    ticker: WeatherTicker,
    speed: State<Float>,
    design: StringCallback,
    province: ProvinceColors?,
    geometry: GaugeGeometry,
    isLight: Boolean,
    scene: RoadCondition,
    hour: Float,
    animate: Boolean,
    colors: DividerLayout,
    overlayActive: State<Boolean>,
    accent: Color,
) {
    if (design == StringCallback.SAFAK) {
        val warmth = maxOf(1f - kotlin.math.abs(hour - 7f) / 2f, 1f - kotlin.math.abs(hour - 19f) / 2f).coerceIn(0f, 1f)
        if (warmth > 0f) {
            val horizon = geometry.horizonY()
            drawRect(
                androidx.compose.ui.graphics.Brush.verticalGradient(
                    listOf(Color.Transparent, Color(0xFFFFB25C).copy(alpha = 0.35f * warmth)), 0f, horizon,
                ),
                size = Size(size.width, horizon),
            )
        }
    }
    drawRoad(accent, colors, 0f, geometry)
    drawLaneLines(colors, ticker.phase, null, 0f, geometry)
}

// The road dashboard's layout switches. buildLayout takes them from its KadranCevre argument (the type its
// original declaration names), but they are the dial's, not the çevre state's: the cluster's shape and the
// car screen parts the helper hid ([DialPacket.parts]: "baslik" header, "medya" music row, "ok" lamp,
// "tabela" speed sign; RccQmlPatcher), read from the last packet the dial received ([KadranBridge]).

/** The wide (Seal, aspect 1.9 and up) cluster: the car model of the readings the dial shows (PresentationManager's test). */
fun KadranCevre.isWide(): Boolean = KadranBridge.gaugeData.value.model == "Seal"

/** The car's own music row is hidden: the dial's music row spans the width. */
val KadranCevre.wideMusic: Boolean get() = isEnabled("medya")

/** The car's header band is hidden: the navigation card moves to the top. */
fun KadranCevre.navOnTop(): Boolean = isEnabled("baslik")

/** Whether the helper hid the car screen part [feature] (so the dial draws its own). */
fun KadranCevre.isEnabled(feature: String): Boolean = KadranBridge.mainStateView.value?.parts?.contains(feature) == true

/** The compact layout's optional boxes: the speed limit sign beside the navigation card, the ready mark under the gear strip. */
fun addCompactRects(rects: MutableMap<String, Rect>, k: KadranCevre) {
    if (k.isEnabled("tabela")) rects["levha"] = Rect(1236f, 206f, 1340f, 310f)
    if (k.isEnabled("ok")) rects["hazir"] = Rect(266f, 566f, 440f, 590f)
}

/** What the tail-light trail and the turn arrows read each frame: the live signals and brake, and a 1 s phase. */
class Sweep(val left: Boolean, val right: Boolean, val brake: Boolean, val phase: Float, val dark: Boolean)

/** The live signal / brake readings of the dial ([KadranBridge.gaugeStyle]) with a repeating 1 s phase. */
@Composable
fun rememberSweep(speed: State<Float>, dark: Boolean): State<Sweep> {
    val live = KadranBridge.gaugeStyle.collectAsState()
    val phase = androidx.compose.animation.core.rememberInfiniteTransition(label = "iz").animateFloat(
        0f, 1f,
        androidx.compose.animation.core.infiniteRepeatable(tween(1000, easing = androidx.compose.animation.core.LinearEasing)),
        label = "izFaz",
    )
    return androidx.compose.runtime.remember(dark) {
        androidx.compose.runtime.derivedStateOf {
            val l = live.value
            Sweep(l.leftSignal, l.rightSignal, l.brake, phase.value, dark)
        }
    }
}

/** The turn arrows in their boxes ([drawArrowIndicator]): lit in the first half of each second while the signal is on. */
fun DrawScope.drawTurnArrows(sweep: State<Sweep>, rects: Pair<Rect, Rect>) {
    val s = sweep.value
    val on = s.phase < 0.5f
    val green = if (s.dark) darkColors.energyFill else lightColors.energyFill
    drawArrowIndicator(false, rects.first.left, rects.first.top, rects.first.width, s.left && on, green, 0.18f)
    drawArrowIndicator(true, rects.second.left, rects.second.top, rects.second.width, s.right && on, green, 0.18f)
}

/**
 * Light trails from the car's tail lights ([ModelAssets.lightY], body edges) down toward the viewer, from
 * 2 km/h on, stronger with speed (full at 120 km/h) and when braking, with a spark running along each trail.
 */
fun DrawScope.drawSpeedTrail(
    sweep: State<Sweep>,
    speed: State<Float>,
    topView: Boolean,
    scale: Float,
    geometry: GaugeGeometry,
    assets: ModelAssets,
    car: androidx.compose.ui.graphics.ImageBitmap?,
    animate: Boolean,
    traffic: Boolean,
) {
    val kmh = speed.value
    if (kmh < 2f) return
    val s = sweep.value
    val rect = geometry.carRect()
    val y = rect.top + rect.height * assets.lightY / 380f
    val strength = (kmh / 120f).coerceIn(0f, 1f) * (if (s.brake) 1f else 0.6f)
    val red = if (s.brake) Color(0xFFFF3B30) else Color(0xFFFF6B5C)
    val bottom = size.height
    for (edge in listOf(assets.bodyLeft, assets.bodyRight)) {
        val x = rect.left + rect.width * edge / 1000f
        // The trail widens toward the viewer, away from the scene's centre line.
        val endX = x + (x - geometry.pivotX()) * 0.35f
        drawLine(
            androidx.compose.ui.graphics.Brush.verticalGradient(
                0f to red.copy(alpha = 0.8f * strength), 1f to Color.Transparent, startY = y, endY = bottom,
            ),
            Offset(x, y), Offset(endX, bottom), strokeWidth = 6f * scale,
        )
        val t = s.phase
        drawCircle(red.copy(alpha = strength * (1f - t)), 4f * scale, Offset(x + (endX - x) * t, y + (bottom - y) * t))
    }
}

/** The traffic overlay: the car (its snapshot) tinted in the overlay colour, inside [xRange] from [topY] down. */
fun DrawScope.drawProvinceOverlay(
    geometry: GaugeGeometry,
    colors: ProvinceColors,
    snapshot: vehicle.OverlaySnapshot?,
    isLight: Boolean,
    xRange: ClosedFloatingPointRange<Float>,
    topY: Float,
) {
    val snap = snapshot ?: return
    val r = snap.rect
    clipRect(xRange.start, topY, xRange.endInclusive, size.height) {
        drawImage(
            snap.image,
            dstOffset = androidx.compose.ui.unit.IntOffset(r.left.toInt(), r.top.toInt()),
            dstSize = androidx.compose.ui.unit.IntSize(r.width.toInt(), r.height.toInt()),
            alpha = if (isLight) 0.55f else 0.7f,
            colorFilter = androidx.compose.ui.graphics.ColorFilter.tint(colors.tint),
        )
    }
}

/** The overlay's caption centred above the car, kept below [topY]. */
fun DrawScope.drawProvinceLabels(
    geometry: GaugeGeometry,
    colors: ProvinceColors,
    snapshot: vehicle.OverlaySnapshot,
    topY: Float,
    isLight: Boolean,
    measurer: androidx.compose.ui.text.TextMeasurer,
) {
    val style = tabularNumStyleWithDefaults(fontSizePt = 20, weight = 600, colorValue = if (isLight) lightColors.primaryText else darkColors.primaryText)
    val r = snapshot.rect
    val text = measurer.measure(colors.label, style)
    val y = maxOf(topY + 16f, r.top - 16f)
    drawText(text, topLeft = Offset(r.center.x - text.size.width / 2f, y - text.size.height / 2f))
}
