/*
 * Draws a vehicle instrument-cluster screen with Jetpack Compose in a fixed 1920 by 720 design
 * space. DashboardActivity takes viewpoint, dial size and scene effects from the scene, falls back
 * to stored preferences, and hands off to ScreenContent. renderDashboard places text panels in
 * rectangles from buildLayout and either draws a static gauge or calls renderGauge. renderGauge
 * stacks Canvas layers in a fixed order, driven by a 50 ms weather ticker, an animated accent
 * colour, a ring animation on drive-mode changes and an hour value. The road and lane helpers
 * share one perspective model: depth 0 is the horizon at y 300, depth 1 the bottom edge at y 720,
 * and digestLow shifts x for curvature.
 */
@file:JvmName("DashboardKt")

package app.dashboard

import app.dashboard.getModeName as driveModeLabel
import app.dashboard.DriveMode
import L2.g7
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import i18n.Texts
import java.util.Calendar
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import perf.RenderLoad
import app.dial.Dimensions
import app.dial.Scene
import app.dial.Viewpoint
import app.consumption.ui.BydScreens
import vehicle.CarColorStore
import vehicle.ModelKeys
import vehicle.OverlaySnapshot

/**
 * Dark palette. DividerLayout takes its colours by position, so these fifteen arguments must
 * follow its constructor order, and the drawing code reads them back by field name, such as
 * primaryText or highlight.
 */
@JvmField
val darkColors = DividerLayout(
    Color(0xFF04060A),
    Color(0xFF0A1320),
    Color(0x3878DCC8),
    Color(0xFF0C1118),
    Color(0xFF1A212B),
    Color(0x8CE1F0FF),
    Color(0xFF9FE0C8),
    Color(0xFFF1F4F7),
    Color(0x9EF1F4F7),
    Color(0x61F1F4F7),
    Color(0x8510141A),
    Color(0x17FFFFFF),
    Color(0xFF9FE0C8),
    Color(0xFFFFB25C),
    Color(0xFF7FD6A8),
)

/**
 * Light palette with the same fifteen slots in the same order as darkColors; isLight picks between
 * the two everywhere below.
 */
@JvmField
val lightColors = DividerLayout(
    Color(0xFFDFE6EC),
    Color(0xFFF5F0E8),
    Color(0x8CFFD6A0),
    Color(0xFFC9C8C5),
    Color(0xFFE7E4DF),
    Color(0xF2FFFFFF),
    Color(0xFF2F6D5A),
    Color(0xFF12171F),
    Color(0x9E12171F),
    Color(0x6612171F),
    Color(0x85FFFFFF),
    Color(0xD9FFFFFF),
    Color(0xFF2F6D5A),
    Color(0xFFC2630F),
    Color(0xFF2F8A5E),
)

// Reused by the lane drawing to avoid allocating a path per frame.
@JvmField
val sharedPath = Path()

/**
 * Entry composable for a Scene. It settles three view settings and the province-colour local, then
 * leaves all drawing to ScreenContent.
 */
@Composable
fun DashboardActivity(
    scene: Scene,
    data: GaugeData,
    isLight: Boolean,
    animateLoad: Boolean,
) {
    val layout = readLayout()

    // A scene value overrides the stored preference. Only a null viewpoint reads showTop from
    // readLayout; any viewpoint other than HIGH gives false even when the preference says true.
    val showTop = scene.viewpoint?.let { it == Viewpoint.HIGH } ?: layout.showTop
    // Same rule for dial size: a null dimensions falls back to layout.largeDial, and any other
    // value is true only for LARGE.
    val largeDial = scene.dimensions?.let { it == Dimensions.LARGE } ?: layout.largeDial

    // Without effects the scene state is a RoadCondition with both values null, so no weather or
    // drive mode reaches the drawing code.
    val sceneState = if (scene.hasEffect) {
        rememberSceneState(animateLoad)
    } else {
        RoadCondition(null, null)
    }

    // Scenes without traffic re-provide the local as null, which hides any province colours an
    // outer provider set from everything inside ScreenContent.
    val provinceColors = if (scene.hasTraffic) LocalProvinceColors.current else null

    CompositionLocalProvider(
        LocalProvinceColors provides provinceColors,
    ) {
        ScreenContent(data, isLight, animateLoad, sceneState, scene,
            showTop = showTop,
            largeDial = largeDial,
        )
    }
}

/**
 * Draws the full panel set. Each optional block is emitted only when its DashboardItem is in g,
 * and its text goes into a named rectangle from buildLayout.
 */
@Composable
fun renderDashboard(
    v: GaugeData,
    g: Set<DashboardItem>,
    isLight: Boolean,
    isFord: Boolean,
    animateLoad: Boolean = false,
) {
    val colors = if (isLight) lightColors else darkColors

    val km = LocalCevreSnapshot.current

    // The layout is rebuilt only when animateLoad or the snapshot changes, not on every data
    // update.
    val layout = remember(animateLoad, km) { buildLayout(km, animateLoad) }

    // A wide snapshot switches the text sizes below to their larger variants. The music line is
    // the exception, fixed at 18.
    val screenOn = km.isWide()

    val speedState = rememberSpeed(v)
    val smoothedSpeed = rememberSmoothed(350) { speedState.value }
    // A missing power reading counts as 0 kW, then is smoothed with the same 350 argument as the
    // speed.
    val smoothedPower = (withLocalValues(v).powerKw ?: 0f).let { power -> rememberSmoothed(350) { power } }

    // gaugeSettings drives the gauge branch. showTop picks the model layout and, together with
    // largeDial, the car scale.
    val gaugeSettings = readLayout()

    val navTitle = v.navTitle
    // With animateLoad set, only the static gauge is drawn, and renderGauge with its tickers and
    // animations is not composed at all.
    if (animateLoad) {
        Canvas(modifier = Modifier.fillMaxSize(1f).graphicsLayer()) {
            drawStaticGauge(colors, layout)
        }
    } else {
        val sceneState = rememberSceneState(isFord)
        // The turn arrows reuse the okSol and okSag rectangles so they line up with the panel
        // layout.
        val arrowRects = layout.rect("okSol") to layout.rect("okSag")
        // gaugeTravelRaw is the nav panel's bottom edge while a nav title is shown, otherwise 200.
        // renderGauge hands it to the province overlay and labels.
        val gaugeTravelRaw = if (g.contains(DashboardItem.NAV) && navTitle != null) {
            layout.rect("nav").bottom
        } else 200f
        // The range runs from the left arrow's left edge to the right arrow's right edge, e.g. 700
        // to 1220 on a wide screen.
        val angleRange = layout.rect("okSol").left..layout.rect("okSag").right
        val hasModel = gaugeSettings.showTop
        val largeDial = gaugeSettings.largeDial
        // showTop and largeDial together give a scale of 4/3, neither gives 0.75, and a mix keeps
        // 1.0. renderGauge scales the car around its pivot by this factor.
        renderGauge(
            v,
            isLight,
            isFord,
            StringCallback.UFUK,
            sceneState,
            showTrafficFlow = true,
            arrowRects = arrowRects,
            gaugeTravelRaw = gaugeTravelRaw,
            angleRange = angleRange,
            autoDetectedState = hasModel,
            scale = if (hasModel && largeDial) 1.3333334f
            else if (!hasModel && !largeDial) 0.75f
            else 1.0f,
            declutterOuterAlphabet = !hasModel,
        )
    }

    // The power rail canvas is emitted before the panel frames and all text.
    if (g.contains(DashboardItem.GUC)) {
        Canvas(modifier = Modifier.fillMaxSize(1f).graphicsLayer()) {
            drawPowerRail(layout, smoothedPower, colors)
        }
    }

    // Panel frames are drawn from g, the layout and the data in one canvas, before the text that
    // follows.
    Canvas(modifier = Modifier.fillMaxSize(1f).graphicsLayer()) {
        drawPanelFrames(g, layout, colors, v)
    }

    if (g.contains(DashboardItem.NAV) && navTitle != null) {
        val navRect = layout.rect("nav")
        val navLeft = navRect.left
        // Text starts one rect-height right of the rect's left edge plus 4 px, leaving a square as
        // wide as the panel is tall. For example, nav 720..1200 with height 92 gives textLeft 816.
        val textLeft = navRect.height + navLeft + 4f
        val titleStyle = tabularNumStyleWithDefaults(
            fontSizePt = if (screenOn) 34 else 30,
            letterSpacingEm = -0.02f,
            colorValue = colors.primaryText,
        )
        val navTop = navRect.top
        val navRight = navRect.right
        // The title fills the rect from top + 10 down to 55% of its height.
        val titleHeight = navRect.height * 0.55f
        PanelText(
            label = navTitle,
            style = titleStyle,
            rect = Rect(textLeft, navTop + 10f, navRight - 16f, titleHeight + navTop),
        )
        val navSubtitle = v.navSubtitle
        if (navSubtitle != null) {
            val subtitleStyle = tabularNumStyleWithDefaults(
                fontSizePt = if (screenOn) 19 else 17,
                colorValue = colors.accentValue,
            )
            // The subtitle starts at 58% of the height, 3% below the title. With top 208 and
            // height 92 it begins at 261.36 and ends 12 px above the bottom.
            val subtitleTop = navRect.height * 0.58f + navTop
            val subtitleBottom = navRect.bottom - 12f
            PanelText(
                label = navSubtitle,
                style = subtitleStyle,
                rect = Rect(textLeft, subtitleTop, navRight - 16f, subtitleBottom),
            )
        }
    }

    // The live speed state is rounded to a whole number and top aligned (alignY 0) in its rect.
    if (g.contains(DashboardItem.HIZ)) {
        val speedRect = layout.rect("hiz")
        AnimatedValueText(
            speedState,
            speedRect,
            alignY = 0f,
            style = {
                tabularNumStyleWithDefaults(
                    fontSizePt = if (screenOn) 220 else 180,
                    weight = 200,
                    letterSpacingEm = -0.04f,
                    colorValue = colors.primaryText,
                )
            },
            format = { it.roundToInt().toString() },
        )
        // The unit label is upper-cased before drawing.
        val speedUnit = BydScreens.speedUnit().uppercase()
        PanelText(
            label = speedUnit,
            style = tabularNumStyleWithDefaults(
                fontSizePt = if (screenOn) 26 else 22,
                weight = 500,
                letterSpacingEm = 0.22f,
                colorValue = colors.bodyText,
            ),
            rect = layout.rect("hizBirim"),
        )
    }

    if (g.contains(DashboardItem.GUC)) {
        PanelText(
            label = Texts.get("kdn.guc"),
            style = tabularNumStyleWithDefaults(
                fontSizePt = if (screenOn) 19 else 17,
                weight = 600,
                letterSpacingEm = 0.16f,
                colorValue = colors.bodyText,
            ),
            rect = layout.rect("gucEtiket"),
        )
        // The power value is right aligned, so extra digits grow leftward toward the label.
        val powerRect = layout.rect("gucDeger")
        AnimatedValueText(
            smoothedPower,
            powerRect,
            alignX = 1f,
            style = {
                tabularNumStyleWithDefaults(
                    fontSizePt = if (screenOn) 30 else 26,
                    weight = 500,
                    colorValue = colors.primaryText,
                )
            },
            format = { it.roundToInt().toString() },
        )
    }

    if (g.contains(DashboardItem.VITES)) {
        val gearRect = layout.rect("vites")
        // Each label is centred in one of four equal columns of the vites rect, whatever the list
        // length. On a wide screen (266..566), index 0 lands at x 303.5 and index 3 at 528.5. Only
        // the label equal to v.gear gets gearSelected.
        gearLabels.forEachIndexed { index, gear ->
            PointText(
                gear,
                tabularNumStyleWithDefaults(
                    fontSizePt = if (screenOn) 30 else 24,
                    weight = 500,
                    colorValue = if (gear == v.gear) colors.gearSelected else colors.bodyText,
                ),
                gearRect.left + gearRect.width * (index + 0.5f) / 4.0f,
                gearRect.center.y,
                0.5f,
                0.5f,
            )
        }
    }

    if (g.contains(DashboardItem.KIP)) {
        PanelText(
            label = driveModeLabel(v.driveMode),
            style = tabularNumStyleWithDefaults(
                fontSizePt = if (screenOn) 19 else 16,
                weight = 600,
                letterSpacingEm = 0.2f,
                colorValue = colors.modeText,
            ),
            rect = layout.rect("kip"),
        )
    }

    // The energy badge is drawn unconditionally, not gated by g.
    val energyRect = layout.rect("enerji")
    EnergyBadge(
        v,
        energyRect,
        if (screenOn) 19 else 16,
        colors.primaryText,
        colors.modeText,
        colors.energyFill,
    )

    if (g.contains(DashboardItem.MENZIL)) {
        val menzil = formatIntValue(v)
        val brLabel = BydScreens.currentDistanceUnit()
        val numSize = if (screenOn) 36 else 32
        // The range value is right and top aligned in its rect.
        PanelAnnotatedText(
            text = buildValueWithUnit(
                colorValue = colors.accentValue,
                valueText = menzil,
                unitText = brLabel,
                valueSizePt = numSize,
            ),
            style = tabularNumStyleWithDefaults(
                fontSizePt = if (menzil.length > 3) {
                    // A value longer than three characters drops to the smaller font, so "1234"
                    // fits the same rect as "456".
                    if (screenOn) 136 else 108
                } else {
                    if (screenOn) 176 else 140
                },
                weight = 200,
                letterSpacingEm = -0.05f,
                colorValue = colors.primaryText,
            ),
            rect = layout.rect("menzil"),
            alignX = 1f,
            alignY = 0f,
        )

        PanelText(
            label = Texts.get("kdn.menzil"),
            style = tabularNumStyleWithDefaults(
                fontSizePt = if (screenOn) 18 else 16,
                weight = 600,
                letterSpacingEm = 0.2f,
                colorValue = colors.bodyText,
            ),
            rect = layout.rect("menzilEtiket"),
            alignX = 1f,
        )
    }

    if (g.contains(DashboardItem.BATARYA)) {
        // A null fuel level gives a single battery row. A value splits the row into battery and
        // fuel halves.
        val consumptionRate = fuelLevel(v)
        if (consumptionRate == null) {
            PanelText(
                label = Texts.get("kdn.batarya"),
                style = tabularNumStyleWithDefaults(
                    fontSizePt = if (screenOn) 23 else 20,
                    colorValue = colors.accentValue,
                ),
                rect = layout.rect("bataryaEtiket"),
            )
            PanelText(
                label = formatSpeedValue(v),
                style = tabularNumStyleWithDefaults(
                    fontSizePt = if (screenOn) 23 else 20,
                    weight = 500,
                    colorValue = colors.primaryText,
                ),
                rect = layout.rect("bataryaDeger"),
                alignX = 1f,
            )
        } else {
            val batteryLeft = layout.rect("bataryaEtiket").left
            val batteryTop = layout.rect("bataryaEtiket").top
            val fuelRight = layout.rect("bataryaDeger").right
            val fuelBottom = layout.rect("bataryaDeger").bottom
            // Two equal halves with a 16 px gap between battery and fuel.
            val halfWidth = (fuelRight - batteryLeft - 16f) / 2f

            // On a wide screen the label's left edge is 1380 and the value's right edge is 1780,
            // giving halfWidth 192. Battery then spans 1380..1572 and fuel 1588..1780, the same
            // columns as kart1 and kart2.
            val batteryDrawRect = Rect(batteryLeft, batteryTop, batteryLeft + halfWidth, fuelBottom)
            val fuelDrawRect = Rect(fuelRight - halfWidth, batteryTop, fuelRight, fuelBottom)

            val labelStyle = tabularNumStyleWithDefaults(
                fontSizePt = if (screenOn) 19 else 17,
                colorValue = colors.accentValue,
            )

            val speedStyle = tabularNumStyleWithDefaults(
                fontSizePt = if (screenOn) 23 else 20,
                weight = 500,
                colorValue = colors.primaryText,
            )

            // Labels stop 56 px short of their half, so they do not run under the right-aligned
            // value drawn across the full half.
            PanelText(
                label = Texts.get("kdn.batarya"),
                style = labelStyle,
                rect = Rect(
                    batteryDrawRect.left,
                    batteryDrawRect.top,
                    batteryDrawRect.right - 56f,
                    batteryDrawRect.bottom
                ),
            )
            PanelText(
                label = formatSpeedValue(v),
                style = speedStyle,
                rect = batteryDrawRect,
                alignX = 1f,
            )
            PanelText(
                label = Texts.get("kdn.yakit"),
                style = labelStyle,
                rect = Rect(
                    fuelDrawRect.left,
                    fuelDrawRect.top,
                    fuelDrawRect.right - 56f,
                    fuelDrawRect.bottom
                ),
            )
            PanelText(
                label = formatWholeNumber(consumptionRate),
                style = speedStyle,
                rect = fuelDrawRect,
                alignX = 1f,
            )
        }
    }

    // Both cards share these styles. Each card puts its label in a 20 px row 10 px below the top,
    // and its value from top + 34 to 8 px above the bottom, inset 18 px left and 12 px right.
    val sectionLabelStyle = tabularNumStyleWithDefaults(
        fontSizePt = if (screenOn) 15 else 13,
        weight = 600,
        letterSpacingEm = 0.16f,
        colorValue = colors.bodyText,
    )
    val sectionValStyle = tabularNumStyleWithDefaults(
        fontSizePt = if (screenOn) 32 else 26,
        weight = 500,
        colorValue = colors.primaryText,
    )

    val card1 = layout.rect("kart1")
    PanelText(
        label = Texts.get("kdn.tuketim"),
        style = sectionLabelStyle,
        rect = Rect(
            card1.left + 18f,
            card1.top + 10f,
            card1.right - 12f,
            card1.top + 30f
        ),
    )
    PanelText(
        label = BydScreens.formatConsumption(v.consumption),
        style = sectionValStyle,
        rect = Rect(
            card1.left + 18f,
            card1.top + 34f,
            card1.right - 12f,
            card1.bottom - 8f
        ),
    )

    val card2 = layout.rect("kart2")
    PanelText(
        label = Texts.get("kdn.disarisi"),
        style = sectionLabelStyle,
        rect = Rect(
            card2.left + 18f,
            card2.top + 10f,
            card2.right - 12f,
            card2.top + 30f
        ),
    )
    // A missing outside temperature shows a dash. Otherwise the formatted value gets a degree
    // sign.
    PanelText(
        label = v.outsideTemp?.let { "${BydScreens.formatTemperatureValue(it.toDouble())}°" } ?: "—",
        style = sectionValStyle,
        rect = Rect(
            card2.left + 18f,
            card2.top + 34f,
            card2.right - 12f,
            card2.bottom - 8f
        ),
    )

    // The music line needs a title. The artist is optional and, when present, is joined with a
    // spaced middle dot.
    if (g.contains(DashboardItem.MUZIK) && v.music != null) {
        val musicRect = layout.rect("muzik")
        val trackTitle = listOfNotNull(v.music, v.artist).joinToString("  ·  ")
        // Text starts past a square as wide as the rect is tall plus 8 px, and stops 24 px before
        // the right edge.
        PanelText(
            label = trackTitle,
            style = tabularNumStyleWithDefaults(
                fontSizePt = 18,
                weight = 500,
                colorValue = colors.primaryText,
            ),
            rect = Rect(
                musicRect.height + musicRect.left + 8f,
                musicRect.top,
                musicRect.right - 24f,
                musicRect.bottom
            ),
        )
    }

    // StatusOverlay is emitted last, after every panel.
    StatusOverlay(layout, v, isLight)
}

// Draws a row of rounded segments, filling as many as the percentage covers.
fun DrawScope.drawTicks(
    colors: DividerLayout,
    tick: Rect,
    startX: Float,
    endX: Float,
    count: Int,
    percent: Float,
    lycyColor: Color,
) {
    val countF = count.toFloat()
    // Each dot stands for 100/count percent. For example, count 10 and percent 47 give 4.7,
    // rounded to 5 filled dots; 100 or more fills all dots and a negative percent fills none.
    val filledDots = (percent / (100f / countF)).roundToInt()
    // Width subtracts the (count - 1) gaps of 5 px from endX and shares the rest evenly. Dot i
    // then sits (w + 5) * i right of startX, and count 0 draws nothing.
    val w = (endX - (count - 1) * 5f) / countF

    for (i in 0 until count) {
        drawRoundRect(
            color        = if (i < filledDots) lycyColor else colors.lycyTrack,
            topLeft      = Offset((w + 5f) * i + startX, tick.top),
            size         = Size(w, tick.height),
            cornerRadius = CornerRadius(4f, 4f),
        )
    }
}

/**
 * Draws the gauge scene as a stack of Canvas layers over shared animation state. It picks a
 * GaugeGeometry and runs a weather ticker every 50 ms. It also animates an accent colour, plays a
 * ring on drive-mode changes, tracks the hour under SAFAK, and resolves the car artwork and
 * colour. The layers are then emitted in a fixed order: horizon, gauge scene, province overlay,
 * car image, speed trail, turn arrows, weather and province labels. Each layer has its own
 * conditions.
 */
@Composable
fun renderGauge(
    v: GaugeData,
    isLight: Boolean,
    isFord: Boolean,
    lightingMode: StringCallback,
    scene: RoadCondition,
    showTrafficFlow: Boolean = true,
    animateLoad: Boolean = true,
    arrowRects: Pair<Rect, Rect> = Pair(
        Rect(548.0f, 58.0f, 620.0f, 130.0f),
        Rect(1300.0f, 58.0f, 1372.0f, 130.0f),
    ),
    gaugeTravelRaw: Float = 200f,
    angleRange: ClosedFloatingPointRange<Float> = 690f..1230f,
    autoDetectedState: Boolean = false,
    scale: Float = 1.0f,
    declutterOuterAlphabet: Boolean = false,
    exteriorLight: Boolean = true,
) {
    val colors = if (isLight) lightColors else darkColors

    // Geometry is recomputed only when one of its three keys changes. autoDetectedState takes
    // priority over declutterOuterAlphabet.
    val gaugeGeometry = remember(autoDetectedState, declutterOuterAlphabet, scale) {
        val base = when {
            autoDetectedState -> GaugeGeometry.Wide
            declutterOuterAlphabet -> GaugeGeometry.Narrow
            else -> GaugeGeometry.Standard
        }
        if (scale == 1.0f) {
            base
        } else {
            // Scale the car around its pivot and base line.
            val pivotX = base.pivotX()
            val carRect = base.carRect()
            val pivotY = carRect.bottom
            // For example, carX 700, pivotX 960 and scale 0.75 give (700 - 960) * 0.75 + 960 =
            // 765, so the car moves toward the pivot as it shrinks, while points at pivotY keep
            // their y.
            base.copy(
                carX = (base.carX - pivotX) * scale + pivotX,
                carY = (base.carY - pivotY) * scale + pivotY,
                carWidth = base.carWidth * scale,
            )
        }
    }

    // lowPower switches off both the weather animation and the drive-mode ring below.
    val lowPower = g7.k0()
    // Collected as state, so a RenderLoad level change recomposes and re-evaluates animateWeather.
    val renderLoad by RenderLoad.level.collectAsState()
    // Weather animation is off when lowPower is set or RenderLoad reports level 3 or more.
    // Otherwise it is on for an animated lighting mode, a KAR drive mode, or an animated sky,
    // except a BULUT sky under UFUK lighting.
    val animateWeather = if (!lowPower && renderLoad < 3) {
        val sky = scene.weather
        lightingMode.animated ||
            scene.driveMode == DriveMode.KAR ||
            (sky != null && sky.animated && !(lightingMode == StringCallback.UFUK && sky == WeatherCondition.BULUT))
    } else {
        false
    }

    val speedState = rememberSpeed(v)
    val speedProvider = { speedState.value }

    // The ticker is created once and survives recomposition. The loop below advances it, and the
    // gauge and weather layers read it.
    val ticker = remember { WeatherTicker() }
    // rememberUpdatedState lets the running loop see the latest speed provider and flag without
    // restarting; only a change of the LaunchedEffect key restarts it. currentOffset always holds
    // 0.
    val currentSpeed = rememberUpdatedState(speedProvider)
    val currentActive = rememberUpdatedState(animateWeather)
    val currentOffset = rememberUpdatedState(0.0f)
    LaunchedEffect(isFord) {
        while (true) {
            // Runs roughly every 50 ms plus the time advance takes, until the effect is cancelled
            // when this composable leaves the composition or its key changes.
            ticker.advance(currentSpeed.value(), currentActive.value, currentOffset.value, isFord)
            delay(50L)
        }
    }

    val precipitation = scene.driveMode
    // Under UFUK the palette highlight is used directly. Other modes map by enum ordinal, so
    // reordering StringCallback's constants changes these colours, and an ordinal above 5 throws.
    val baseAccent = if (lightingMode == StringCallback.UFUK) {
        colors.highlight
    } else {
        when (lightingMode.ordinal) {
            0 -> (if (isLight) lightColors else darkColors).highlight
            1 -> Color(if (isLight) 0xFF1F6FA8 else 0xFF8FD8FF)
            2 -> Color(if (isLight) 0xFF1C2733 else 0xFFF1F5F9)
            3 -> Color(if (isLight) 0xFFF7F3EA else 0xFFE9DCC9)
            4 -> Color(if (isLight) 0xFF2E7D9A else 0xFFA6E9FF)
            5 -> Color(if (isLight) 0xFF0F7F86 else 0xFF6FF0E4)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // A non-null weatherAccent for the drive mode overrides the lighting accent, and every change
    // fades over 600 ms.
    val modeAccent by animateColorAsState(
        targetValue = weatherAccent(precipitation, isLight) ?: baseAccent,
        animationSpec = tween(600),
        label = "modVurgusu",
    )

    val ringScale = remember { Animatable(1f) }
    // A one-slot array keeps the previous drive mode across recompositions without being
    // observable state, so writing it never triggers recomposition.
    val lastMode = remember { arrayOfNulls<DriveMode>(1) }
    val currentMode = scene.driveMode
    LaunchedEffect(currentMode) {
        val previous = lastMode[0]
        lastMode[0] = currentMode
        // The ring replays from 0 to 1 over 1500 ms only when the mode differs from the last one
        // seen. The first run compares with null, so a non-null starting mode also plays it.
        // lowPower skips the animation but the mode is still recorded.
        if (!lowPower && previous != currentMode) {
            ringScale.snapTo(0f)
            ringScale.animateTo(1f, tween(1500))
        }
    }
    val ringProgress = ringScale.asState()

    val isDawn = lightingMode == StringCallback.SAFAK
    // The hour is held as a fraction, e.g. 14:30 gives 14.5, and is read once at first
    // composition.
    val clock = remember {
        val now = Calendar.getInstance()
        val hour = now.get(Calendar.HOUR_OF_DAY).toFloat()
        mutableFloatStateOf(now.get(Calendar.MINUTE) / 60.0f + hour)
    }
    // Only under SAFAK is the clock refreshed, once a minute counted from when the effect starts
    // rather than on minute boundaries. In other modes it keeps its first value.
    LaunchedEffect(isDawn) {
        if (isDawn) {
            while (true) {
                delay(60_000L)
                val now = Calendar.getInstance()
                val hour = now.get(Calendar.HOUR_OF_DAY).toFloat()
                clock.floatValue = now.get(Calendar.MINUTE) / 60.0f + hour
            }
        }
    }
    val hourOfDay = clock.floatValue

    val sweep = rememberSweep(speedState, isFord)

    val model = v.model
    // autoDetectedState picks which of the two asset lookups is used. Either may return null.
    val modelAssets = if (autoDetectedState) resolveFordAssets(model) else findModelAssets(model)
    val activeColorName = resolveColorName(model)

    // Without assets the pair falls back to (0, 1f). endAngle then becomes the car layers'
    // graphicsLayer scale, so 1f leaves them unscaled.
    val (imgId, endAngle) = if (modelAssets != null) modelAssets.resolve(activeColorName, isLight) else Pair(0, 1f)

    val carDrawable = if (modelAssets != null) {
        loadDrawableCached(imgId)
    } else null

    // Province colours are read only under UFUK lighting. In any other mode the overlay and label
    // layers are skipped.
    val provinceColors = if (lightingMode == StringCallback.UFUK) LocalProvinceColors.current else null
    // A null provider or a null visible value counts as hidden.
    val overlayVisible = provinceColors?.visible?.value == true

    val textMeasurer = rememberTextMeasurer()

    // The snapshot exists only while the overlay is visible, animation is on and a drawable has
    // loaded. It is rebuilt whenever any key changes.
    val overlaySnapshot = rememberKeyed(arrayOf(carDrawable, overlayVisible, gaugeGeometry)) {
        if (overlayVisible && animateLoad && carDrawable != null) {
            OverlaySnapshot(carDrawable, gaugeGeometry)
        } else {
            null
        }
    }

    // derivedStateOf lets draw code read visibility and be invalidated only when the boolean
    // flips. Keying on the provider rebuilds it for a new one.
    val overlayActiveState = remember(provinceColors) {
        derivedStateOf { provinceColors?.visible?.value == true }
    }

    if (lightingMode == StringCallback.UFUK) {
        // Offscreen compositing renders the horizon into its own buffer before blending it onto
        // what lies below, so blend modes inside act only on this layer's pixels.
        Canvas(
            modifier = Modifier
                .fillMaxSize(1f)
                .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen },
        ) {
            drawHorizonScene(
                gaugeGeometry,
                autoDetectedState,
                declutterOuterAlphabet,
                colors,
                scene,
                isLight,
                overlayActiveState,
                modeAccent,
            )
        }
    }

    // The main gauge scene is always drawn, above the horizon layer when that exists.
    Canvas(modifier = Modifier.fillMaxSize(1f).graphicsLayer()) {
        drawGaugeScene(
            ticker,
            speedState,
            lightingMode,
            provinceColors,
            gaugeGeometry,
            isLight,
            scene,
            hourOfDay,
            animateWeather,
            colors,
            overlayActiveState,
            modeAccent,
        )
    }

    // The overlay needs a visible provider. overlaySnapshot may still be null here and is passed
    // on as it is.
    if (provinceColors != null && overlayVisible) {
        Canvas(modifier = Modifier.fillMaxSize(1f).graphicsLayer()) {
            drawProvinceOverlay(gaugeGeometry, provinceColors, overlaySnapshot, isLight, angleRange, gaugeTravelRaw)
        }
    }

    // The two car branches differ. With autoDetectedState the car is drawn whenever it has loaded;
    // otherwise only when showTrafficFlow is set. Both scale by endAngle around the canvas centre,
    // the default transform origin.
    if (autoDetectedState && carDrawable != null && animateLoad) {
        Canvas(
            modifier = Modifier
                .fillMaxSize(1f)
                .graphicsLayer {
                    scaleX = endAngle
                    scaleY = endAngle
                },
        ) {
            drawCarImage(carDrawable, gaugeGeometry, BlendMode.SrcOver)
        }
    }

    if (!autoDetectedState && carDrawable != null && animateLoad) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    scaleX = endAngle
                    scaleY = endAngle
                },
        ) {
            if (showTrafficFlow) {
                drawCarImage(carDrawable, gaugeGeometry, BlendMode.SrcOver)
            }
        }
    }

    // The speed trail needs assets and runs with animateLoad, or without it when showTrafficFlow
    // is off. It receives carDrawable even when that is null.
    if (modelAssets != null && (animateLoad || !showTrafficFlow)) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen },
        ) {
            drawSpeedTrail(
                sweep,
                speedState,
                autoDetectedState,
                scale,
                gaugeGeometry,
                modelAssets,
                carDrawable,
                animateLoad,
                showTrafficFlow,
            )
        }
    }

    if (exteriorLight) {
        Canvas(modifier = Modifier.fillMaxSize().graphicsLayer()) {
            drawTurnArrows(sweep, arrowRects)
        }
    }

    val weatherMode = scene.driveMode
    // && binds tighter than ||, so this reads as (mode non-null and not NORMAL), or weather set,
    // or ring still below 1. The layer therefore stays during a ring animation even in NORMAL
    // mode.
    if (weatherMode != null && weatherMode != DriveMode.NORMAL || scene.weather != null || ringProgress.value < 1.0f) {
        Canvas(modifier = Modifier.fillMaxSize().graphicsLayer()) {
            drawWeather(ticker, speedState, gaugeGeometry, scene, isLight, ringProgress, modeAccent)
        }
    }

    // Labels also need the snapshot, which exists only with animateLoad and a loaded car image.
    if (provinceColors != null && overlayVisible && overlaySnapshot != null) {
        Canvas(modifier = Modifier.fillMaxSize().graphicsLayer()) {
            drawProvinceLabels(gaugeGeometry, provinceColors, overlaySnapshot, gaugeTravelRaw, isLight, textMeasurer)
        }
    }
}

/**
 * Stretches the whole bitmap into the geometry's car rectangle, rounding position and size to
 * whole pixels separately. The aspect ratio follows the rectangle, not the image.
 */
fun DrawScope.drawCarImage(
    image: ImageBitmap,
    geometry: GaugeGeometry,
    blendMode: BlendMode,
) {
    val rect = geometry.carRect()
    drawImage(
        image = image,
        srcOffset = IntOffset.Zero,
        srcSize = IntSize(image.width, image.height),
        dstOffset = IntOffset(rect.left.roundToInt(), rect.top.roundToInt()),
        dstSize = IntSize(rect.width.roundToInt(), rect.height.roundToInt()),
        blendMode = blendMode,
    )
}

// Car artwork and its paint variants per supported model.
fun findModelAssets(model: String): ModelAssets? {
    // Matches are exact except the second branch, which accepts any model string starting with its
    // prefix. renderGauge later resolves the selected colour name against the returned map.
    return if (model == "Seal") {
        ModelAssets(
            2130968644, 2130968647, 220.0f, 361.0f, 638.0f,
            mapOf(
                "saf-beyaz" to 2130968649,
                "bulut-grisi" to 2130968645,
                "gece-siyahi" to 2130968648,
                "buz-mavisi" to 2130968646,
            ),
        )
    } else if (model.startsWith("Seal U")) {
        ModelAssets(
            2130968674, 2130968675, 183.0f, 342.0f, 658.0f,
            mapOf(
                "saf-beyaz" to 2130968678,
                "titanyum-gri" to 2130968679,
                "karbon-siyah" to 2130968676,
                "kum-grisi" to 2130968677,
            ),
        )
    } else if (model == "Atto 2") {
        ModelAssets(
            2130968584, 2130968585, 188.0f, 353.0f, 646.0f,
            mapOf(
                "kar-beyazi" to 2130968586,
                "titanyum-gri" to 2130968589,
                "karbon-siyah" to 2130968587,
                "su-yesili" to 2130968588,
            ),
        )
    } else if (model == "Atto 3") {
        ModelAssets(
            2130968600, 2130968601, 190.0f, 350.0f, 650.0f,
            mapOf(
                "kar-beyazi" to 2130968602,
                "titanyum-gri" to 2130968605,
                "karbon-siyah" to 2130968603,
                "sorf-mavisi" to 2130968604,
            ),
        )
    } else if (model == "Dolphin") {
        ModelAssets(
            2130968616, 2130968617, 193.0f, 365.0f, 635.0f,
            mapOf(
                "kar-beyazi" to 2130968618,
                "krem-beyazi" to 2130968620,
                "titanyum-gri" to 2130968621,
                "karbon-siyah" to 2130968619,
            ),
        )
    } else if (model == "Han") {
        ModelAssets(
            2130968632, 2130968632, 214.0f, 350.0f, 650.0f,
            mapOf(
                "atlantis" to 2130968632,
                "kar-beyazi" to 2130968634,
                "titanyum-gri" to 2130968635,
                "derin-siyah" to 2130968633,
            ),
        )
    } else if (model == "Sealion 7") {
        ModelAssets(
            2130968662, 2130968662, 182.0f, 348.0f, 652.0f,
            mapOf(
                "atlantis" to 2130968662,
                "saf-beyaz" to 2130968665,
                "bulut-grisi" to 2130968663,
                "gece-siyahi" to 2130968664,
            ),
        )
    } else {
        // Any other model yields null, so renderGauge draws no car image or speed trail and keeps
        // scale 1f.
        null
    }
}

// Horizontal shift of the road at depth `rad` for the given curvature.
fun digestLow(
    rad: Float,
    currentRange: Float,
    angleOffset: GaugeGeometry,
): Float {
    // Zero curvature returns 0 without querying the geometry.
    var offset = 0.0f
    if (currentRange != 0.0f) {
        val horizon = angleOffset.horizonY()
        // rad maps to a screen y between horizonY (rad 0) and 720 (rad 1). That y is converted
        // back to the geometry's depth, bent by currentRange, and divided by perspectiveScale,
        // which is 1 for Standard.
        offset = angleOffset.bendOffset(
            angleOffset.depthAt((720.0f - angleOffset.horizonY()) * rad + horizon),
            currentRange,
        ) / perspectiveScale(angleOffset)
    }
    return offset
}

@Composable
fun resolveColorName(model: String): String {
    val overrides = LocalPreviewOverrides.current
    if (overrides != null) {
        // Preview overrides bypass the store; a missing colour name there defaults to "atlantis".
        return overrides.colorName ?: "atlantis"
    }
    val context = LocalContext.current.applicationContext
    // The store is initialised once per composition slot, and later recompositions skip the call.
    // context!! throws if applicationContext is null.
    remember { CarColorStore.init(context!!) }
    // Collecting selections recomposes this composable on any selection change. The remember below
    // then recomputes the name for the keyed model.
    val selections = CarColorStore.selections.collectAsState().value
    return remember(selections, model) {
        CarColorStore.colorFor(ModelKeys.key(model))
    }
}

@Composable
fun readLayout(): ViewPrefs {
    val overrides = LocalPreviewOverrides.current
    if (overrides != null) {
        // Preview overrides return their prefs without initialising LayoutStore.
        return overrides.prefs
    }
    val context = LocalContext.current.applicationContext
    remember { LayoutStore.init(context!!) }
    // collectAsState subscribes the caller, so callers such as DashboardActivity and
    // renderDashboard recompose when the stored prefs change.
    return LayoutStore.prefs.collectAsState().value
}

// Lane markings on both sides: a solid line for type 1, otherwise moving dashes.
fun DrawScope.drawLaneLines(
    colors: DividerLayout,
    phase: Float,
    lane: LaneInfo?,
    curve: Float,
    geometry: GaugeGeometry,
) {
    // The sides sit at ±1/3. Multiplied by 900, this puts each lane 300 px from the centre x 960
    // at the bottom edge.
    for (side in listOf(-0.33333334f, 0.33333334f)) {
        val rightSide = side > 0.0f
        val type = if (lane != null) {
            if (rightSide) lane.rightType else lane.leftType
        } else 0
        val alert = lane != null && (if (rightSide) lane.rightAlert else lane.leftAlert)
        val glow = alert || (lane != null && lane.assistActive)
        // Colour priority: an alert on this side beats the assist glow, which beats the palette
        // lane colour. With no lane data, type is 0 and the side gets default-coloured dashes.
        val color = if (alert) {
            LaneColors.alert
        } else if (glow) {
            LaneColors.assist
        } else {
            colors.laneLine
        }
        // The shared path is reset before each use, so every drawPath call must finish before the
        // path is rebuilt.
        val path = sharedPath
        if (type == 1) {
            // A straight solid line needs only its two ends. A curved one is sampled at 16 steps.
            val steps = if (curve == 0.0f) 1 else 16
            if (glow) {
                // The glow strip is drawn first and wider, with a half width of about 3 near the
                // horizon up to 21 at the bottom. The 1-to-8 line then sits on top.
                StackLimit(path, steps, side, curve, geometry) { it * 18.0f + 3.0f }
                // The gradient runs from transparent at y 300 to full colour at y 440 and stays
                // full below that.
                drawPath(
                    path,
                    Brush.verticalGradient(listOf(Color.Transparent, color.copy(alpha = 0.25f)), 300.0f, 440.0f),
                )
            }
            StackLimit(path, steps, side, curve, geometry) { it * 7.0f + 1.0f }
            drawPath(
                path,
                Brush.verticalGradient(listOf(Color.Transparent, color), 300.0f, 440.0f),
            )
            // continue skips the dashed drawing for a solid side.
            continue
        }
        // Fourteen dashes are drawn, each shifted by phase, so a rising phase moves them down
        // toward the viewer. A dash spans from depth near to 0.035 further, capped at 1.
        for (i in 0 until 14) {
            val near = (i + phase) / 14.0f
            val far = (0.035f + near).coerceAtMost(1.0f)
            val span = 720 - 300.0f
            // Worked example: i 7, phase 0, right side, no curve. near 0.5 eases to about 0.2176,
            // giving nearY about 391, nearX about 1025, half width about 2.5 and alpha about 0.65.
            val nearY = perspective(near) * span + 300.0f
            val farY = perspective(far) * span + 300.0f
            val spread = 900 * side
            val nearBase = perspective(near) * spread + 960.0f
            val nearX = digestLow(perspective(near), curve, geometry) + nearBase
            val farBase = perspective(far) * spread + 960.0f
            val farX = digestLow(perspective(far), curve, geometry) + farBase
            val minWidth = 1f
            val widthGrowth = 7f
            val nearWidth = perspective(near) * widthGrowth + minWidth
            val farWidth = perspective(far) * widthGrowth + minWidth
            // Alpha triples with eased depth and caps at 1, so dashes fade out toward the horizon
            // and are fully opaque from eased depth 1/3 down.
            val alpha = (perspective(near) * 3).coerceAtMost(1.0f)
            if (glow) {
                val nearGlow = perspective(near) * 18.0f + 3.0f
                val farGlow = perspective(far) * 18.0f + 3.0f
                path.reset()
                path.moveTo(nearX - nearGlow, nearY)
                path.lineTo(nearGlow + nearX, nearY)
                path.lineTo(farX + farGlow, farY)
                path.lineTo(farX - farGlow, farY)
                path.close()
                drawPath(path, color, alpha = alpha * 0.25f)
            }
            path.reset()
            path.moveTo(nearX - nearWidth, nearY)
            path.lineTo(nearX + nearWidth, nearY)
            path.lineTo(farX + farWidth, farY)
            path.lineTo(farX - farWidth, farY)
            path.close()
            drawPath(path, color, alpha = alpha)
        }
    }
    // The horizon band covers y 290 to 420. Standard fades from full glow at 290 downward. Other
    // geometries start transparent and peak at 1/13 of the band, which is y 300, the horizon line.
    val horizonBrush = if (geometry === GaugeGeometry.Standard) {
        Brush.verticalGradient(
            listOf(colors.horizonGlow, Color.Transparent),
            300.0f - 10,
            120 + 300.0f,
        )
    } else {
        Brush.verticalGradient(
            0.0f to Color.Transparent,
            0.07692308f to colors.horizonGlow,
            1.0f to Color.Transparent,
            startY = 300.0f - 10,
            endY = 120 + 300.0f,
        )
    }
    drawRect(horizonBrush, topLeft = Offset(0.0f, 300.0f - 10), size = Size(1920.0f, 130.0f))
}

// Perspective easing of a 0..1 depth.
fun perspective(t: Float): Float {
    // Clamping before the power keeps the result in 0..1 and avoids NaN from negative input; 0.5
    // becomes about 0.2176.
    return t.coerceIn(0.0f, 1.0f).pow(2.2f)
}

// Builds a closed strip along a lane; offsetFn gives the half width at each depth.
fun StackLimit(
    path: Path,
    totalNodes: Int,
    mid: Float,
    currentRange: Float,
    angleOffset: GaugeGeometry,
    offsetFn: (Float) -> Float,
): Path {
    // The path is reset and returned, so the caller's shared path holds only this strip.
    path.reset()
    // The outline runs down one edge from the horizon and back up the other, with totalNodes + 1
    // points per edge forming one closed polygon. totalNodes 0 makes t NaN through 0/0.
    for (i in 0..totalNodes) {
        val t = i.toFloat() / totalNodes
        // Depth is t squared, scaled into 0.01..1 so the strip never reaches the exact horizon.
        // For example, t 0.5 gives 0.2575, which puts y at 300 + 420 * 0.2575 ≈ 408.
        val value = t * t * 0.99f + 0.01f
        val base = 900 * mid * value + 960.0f
        val x = digestLow(value, currentRange, angleOffset) + base - offsetFn(value)
        val y = (720 - 300.0f) * value + 300.0f
        if (i == 0) {
            path.moveTo(x, y)
        } else {
            path.lineTo(x, y)
        }
    }
    for (i in totalNodes downTo 0) {
        val t = i.toFloat() / totalNodes
        val value = t * t * 0.99f + 0.01f
        val base = digestLow(value, currentRange, angleOffset) + (900 * mid * value + 960.0f)
        path.lineTo(offsetFn(value) + base, (720 - 300.0f) * value + 300.0f)
    }
    path.close()
    return path
}

// Panel rectangles in the 1920 x 720 design space.
fun buildLayout(
    k: KadranCevre,
    largeDial: Boolean,
): DashboardLayout {
    // Keys are panel names that renderDashboard looks up by the same strings, so renaming a key
    // here means renaming it there too.
    val rects = buildMap<String, Rect> {
        val wide = k.isWide()
        val wideMusic = k.wideMusic
        // The wide branch gives speed and range taller rectangles and also puts levha, plus hazir
        // when "ok" is enabled. The compact branch does not put these two here.
        if (wide) {
            put("hiz", Rect(250f, 174f, 740f, 484f))
            put("hizBirim", Rect(266f, 488f, 600f, 514f))
            put("gucEtiket", Rect(266f, 526f, 440f, 552f))
            put("gucDeger", Rect(450f, 522f, 690f, 556f))
            put("gucRay", Rect(266f, 566f, 690f, 576f))
            put("vites", Rect(266f, 592f, 566f, 652f))
            put("kip", Rect(584f, 606f, 760f, 638f))
            put("enerji", Rect(584f, 650f, 668f, 682f))
            put("menzil", Rect(1380f, 204f, 1780f, 428f))
            put("menzilEtiket", Rect(1480f, 432f, 1780f, 456f))
            put("batarya", Rect(1380f, 484f, 1780f, 514f))
            put("bataryaEtiket", Rect(1380f, 524f, 1600f, 552f))
            put("bataryaDeger", Rect(1600f, 524f, 1780f, 552f))
            put("kart1", Rect(1380f, 570f, 1572f, 660f))
            put("kart2", Rect(1588f, 570f, 1780f, 660f))
            // Wide screens can move nav to the top band (34..126) instead of 208..300.
            put("nav", if (k.navOnTop()) Rect(720f, 34f, 1200f, 126f) else Rect(720f, 208f, 1200f, 300f))
            put("okSol", Rect(700f, 320f, 756f, 376f))
            put("okSag", Rect(1164f, 320f, 1220f, 376f))
            put("muzik", if (wideMusic) Rect(690f, 670f, 1230f, 716f) else Rect(700f, 668f, 1220f, 714f))
            put("levha", Rect(1236f, 206f, 1340f, 310f))
            if (k.isEnabled("ok")) {
                put("hazir", Rect(266f, 662f, 440f, 686f))
            }
        } else {
            put("hiz", Rect(250f, 174f, 700f, 402f))
            put("hizBirim", Rect(266f, 404f, 600f, 428f))
            put("gucEtiket", Rect(266f, 438f, 440f, 462f))
            put("gucDeger", Rect(450f, 434f, 650f, 466f))
            put("gucRay", Rect(266f, 476f, 650f, 484f))
            put("vites", Rect(266f, 498f, 528f, 554f))
            put("kip", Rect(546f, 510f, 720f, 542f))
            put("enerji", Rect(546f, 560f, 630f, 590f))
            put("menzil", Rect(1436f, 296f, 1780f, 466f))
            put("menzilEtiket", Rect(1500f, 470f, 1780f, 492f))
            put("batarya", Rect(1380f, 532f, 1780f, 558f))
            put("bataryaEtiket", Rect(1380f, 568f, 1600f, 592f))
            put("bataryaDeger", Rect(1600f, 568f, 1780f, 592f))
            put("kart1", Rect(1380f, 606f, 1572f, 680f))
            put("kart2", Rect(1588f, 606f, 1780f, 680f))
            put("nav", Rect(720f, 206f, 1200f, 290f))
            put("okSol", Rect(690f, 304f, 742f, 356f))
            put("okSag", Rect(1178f, 304f, 1230f, 356f))
            put("muzik", if (wideMusic) Rect(690f, 670f, 1230f, 716f) else Rect(700f, 668f, 1220f, 714f))
            // addCompactRects receives the map under construction, so anything it puts is visible
            // to the large-dial step below.
            addCompactRects(this, k)
        }

        // The large dial adds a harita rectangle between the arrows and the lower panels. On a
        // wide screen with nav on top, the arrows first move up 80 px.
        if (largeDial) {
            val navOnTop = k.isWide() && k.navOnTop()

            if (navOnTop) {
                put("okSol", Rect(700f, 240f, 756f, 296f))
                put("okSag", Rect(1164f, 240f, 1220f, 296f))
            }

            // The map starts at 320 with nav on top, otherwise 16 px below the left arrow; on a
            // wide screen that is 376 + 16 = 392.
            val mapTop = if (navOnTop) 320f else get("okSol")!!.bottom + 16f

            // The bottom is 544 unless "ok" is enabled. In that case it extends to 570 on compact
            // screens and to 656 on wide screens with wide music.
            val mapBottom = if (k.isEnabled("ok")) {
                if (!k.isWide()) 570f
                else if (wideMusic) 656f
                else 544f
            } else {
                544f
            }

            put(
                "harita",
                if (k.isWide()) Rect(780f, mapTop, 1364f, mapBottom) else Rect(744f, mapTop, 1360f, mapBottom),
            )
        }
    }

    // The second argument is always an empty set here.
    return DashboardLayout(rects, emptySet())
}

// Snaps a value to a 0.00002 grid.
fun quantize(value: Float): Float {
    // Rounds to the nearest multiple of 0.00002. For example, 0.123457 / 0.00002 = 6172.85,
    // rounded to 6173, gives 0.12346. Math.round on a Float returns a saturating Int, so
    // magnitudes beyond about 42949 clamp, and NaN becomes 0.
    return Math.round(value / 2e-05f) * 2e-05f
}

/**
 * Divisor for digestLow: 1 for Standard. Otherwise it is the geometry's width at the bottom-edge
 * depth, times 3.5, halved and divided by 300.
 */
fun perspectiveScale(geometry: GaugeGeometry): Float {
    return if (geometry === GaugeGeometry.Standard) {
        1.0f
    } else {
        geometry.widthAt(geometry.depthAt(720.0f)) * 3.5f / 2.0f / 300.0f
    }
}

// Road surface with its two edge lines, straight or bent by the curvature.
fun DrawScope.drawRoad(
    edgeColor: Color,
    colors: DividerLayout,
    curve: Float,
    geometry: GaugeGeometry,
) {
    // A straight road needs only its two end rows. A curve is sampled at 20 steps with depth t
    // squared.
    val steps = if (curve == 0.0f) 1 else 20
    val road = Path()
    for (i in 0..steps) {
        val t = i.toFloat() / steps
        val depth = t * t
        // The half width grows from 40 at the horizon to 980 at depth 1. The road is therefore 80
        // px wide at y 300 and 1960 px at y 720, 20 px past each side of the 1920 canvas.
        val x = digestLow(depth, curve, geometry) + 960.0f - (depth * 940.0f + 40.0f)
        val y = (720 - 300.0f) * depth + 300.0f
        if (i == 0) {
            road.moveTo(x, y)
        } else {
            road.lineTo(x, y)
        }
    }
    // Walking back up the right edge closes one polygon, filled with the far-to-near vertical
    // gradient.
    for (i in steps downTo 0) {
        val t = i.toFloat() / steps
        val depth = t * t
        road.lineTo(
            depth * 940.0f + (digestLow(depth, curve, geometry) + 960.0f + 40.0f),
            (720 - 300.0f) * depth + 300.0f,
        )
    }
    road.close()
    drawPath(road, Brush.verticalGradient(listOf(colors.roadFar, colors.roadNear), 300.0f, 720.0f))

    // Edge lines run from 36 px either side of the centre at the horizon to 900 px at the bottom,
    // inside the road fill. Each is a 12 px glow at quarter alpha under a 3 px line.
    for (side in listOf(-1.0f, 1.0f)) {
        val lineBrush = Brush.verticalGradient(listOf(Color.Transparent, edgeColor), 300.0f, 720.0f)
        val glowBrush = Brush.verticalGradient(
            listOf(Color.Transparent, edgeColor.copy(alpha = 0.25f)),
            300.0f,
            720.0f,
        )
        // With no curve a straight drawLine is enough, and continue skips the sampled path.
        if (curve == 0.0f) {
            val startX = 36 * side + 960.0f
            val start = Offset(startX, 300.0f)
            val endX = side * 900 + 960.0f
            drawLine(glowBrush, start, Offset(endX, 720.0f), 12.0f)
            drawLine(lineBrush, Offset(startX, 300.0f), Offset(endX, 720.0f), 3.0f)
            continue
        }
        val edge = Path()
        for (i in 0..steps) {
            val t = i.toFloat() / steps
            val depth = t * t
            // 864 * depth + 36 matches the straight case, giving 36 at depth 0 and 900 at depth 1,
            // plus the curve shift.
            val x = (864.0f * depth + 36.0f) * side + (digestLow(depth, curve, geometry) + 960.0f)
            val y = (720 - 300.0f) * depth + 300.0f
            if (i == 0) {
                edge.moveTo(x, y)
            } else {
                edge.lineTo(x, y)
            }
        }
        drawPath(edge, glowBrush, style = Stroke(12.0f))
        drawPath(edge, lineBrush, style = Stroke(3.0f))
    }
}
