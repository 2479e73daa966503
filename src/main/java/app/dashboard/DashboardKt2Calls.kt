package app.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * The names the two-dial screen (DashboardKt2's [DashboardScreen], [gaugeLayout], [createLayoutRects]) calls,
 * each handing on to the dashboard helper it stands for.
 *
 * Stand-in ([isTallScreen]): the dial layer the screen lays itself out for is the dial's display layout
 * ([DisplayConfig], from the last packet): the wide (Seal) cluster is the large screen, the bars layout the
 * electric one. Nothing in the tree tells which clusters are taller than the 1920×720 design, so no layer is
 * tall and the header keeps its usual place.
 */
typealias BydLayer = DisplayConfig

/** The layer the dial screens lay themselves out for ([LocalDisplayConfig]). */
val LocalBydLayer get() = LocalDisplayConfig

/** The large (wide, Seal) cluster: bigger dials and text. */
val DisplayConfig.isLargeScreen: Boolean get() = wide

/** The electric layout: the battery reserve bar and its caption under the dials. */
val DisplayConfig.isElectric: Boolean get() = showBars

/** A cluster taller than the 1920×720 design (see the note above: none is known). */
val DisplayConfig.isTallScreen: Boolean get() = false

/** The small screen's optional boxes (speed sign, ready mark) for the layer's parts ([addNarrowRects]). */
fun putExtraRects(rects: MutableMap<String, Rect>, layer: DisplayConfig) = addNarrowRects(rects, layer)

/** The box [name] of the screen's layout ([DialLookup.shapeFor]; throws for a name that has none). */
fun DialLookup.rect(name: String): Rect = shapeFor(name)

/**
 * The speed the speed dial shows: the reading in the chosen unit (km/h or mph, [app.consumption.ui.BydScreens.convertSpeed]),
 * never below zero; 0 while unread ([rememberSpeed]'s target).
 */
fun speedOf(data: GaugeData): Float =
    (app.consumption.ui.BydScreens.convertSpeed(data.speed?.toDouble())?.toFloat() ?: 0f).coerceAtLeast(0f)

/** The accelerator depth (percent) of the car's extra readings ([KadranEkVerisi.gaz]); null while unread. */
val GaugeData.pedal: Float? get() = extra.gaz

/** [target] eased over [durationMs] ([rememberSmoothed]). */
@Composable
fun animatedValue(target: Float, durationMs: Int): Float = rememberSmoothed(durationMs) { target }.value

/** The left and right turn signals as they blink ([rememberSignState]). */
@Composable
fun blinkStates(data: GaugeData, animate: Boolean): Pair<Boolean, Boolean> = rememberSignState(data, animate)

/** The gear letters of the gear row ([getGearNames]). */
val gearLetters: List<String> get() = getGearNames()

/** A modifier that puts its content's ([anchorX], [anchorY]) point at ([x], [y]), at most [width] wide ([placedAt]). */
fun anchoredBox(x: Float, y: Float, anchorX: Float, anchorY: Float, width: Float?): Modifier =
    placedAt(x, y, anchorX, anchorY, width)

/** The drive mode badge ([drawBadge]) [height] dp tall with [cornerSize] dp corners. */
@Composable
fun drawModeBadge(
    text: String,
    modifier: Modifier,
    height: Float,
    fontSize: Int,
    textColor: Color,
    borderColor: Color,
    background: Color?,
    cornerSize: Float?,
) = drawBadge(text, modifier, height.dp, fontSize, textColor, borderColor, background, cornerSize)

/** Styled text in the box [kutu] ([drawCellTextBlock]). */
@Composable
fun drawCellRichText(metin: AnnotatedString, stil: TextStyle, kutu: Rect, anchorX: Float = 0f) =
    drawCellTextBlock(metin, stil, kutu, anchorX)

/** The consumption figure with its unit in [unitColor] at [unitSize] ([buildValueWithUnit]). */
fun consumptionText(unitColor: Color, value: String, unit: String, unitSize: Int): AnnotatedString =
    buildValueWithUnit(unitColor, value, unit, unitSize)

/** The battery charge figure ([formatDistanceValue]: the precise reading with one decimal, else the whole level). */
fun batteryText(data: GaugeData): String = formatDistanceValue(data)

/** The speed sign over the screen's layout boxes ([drawSign]). */
@Composable
fun drawSign(layout: DialLookup, v: GaugeData, lightStyle: Boolean) =
    drawSign(DashboardLayout(layout.shapes, emptySet()), v, lightStyle)
