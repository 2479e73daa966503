package app.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import kotlin.math.roundToInt

// The names the cluster design (ClusterLayout's Cluster and layoutFor, DashboardCanvasDrawer) calls, each
// handing on to the dashboard helper it stands for.

/** The dial readouts the cluster design shows. */
typealias Feature = DashboardItem

/** The large (wide, Seal) cluster: the cluster design's bigger ring, text and boxes ([isLargeScreen]). */
fun DisplayConfig.isCompact(): Boolean = isLargeScreen

/** Whether the dial draws the car screen part [part] itself ([DisplayConfig.hasFeature]). */
fun DisplayConfig.has(part: String): Boolean = hasFeature(part)

/** The car's own music row ("medya") is hidden: the route line is a strip along the bottom with a direction pill. */
val DisplayConfig.routeStrip: Boolean get() = hasFeature("medya")

/** The drawer's name for [routeStrip]: the strip's pill is drawn. */
val DisplayConfig.seritHidden: Boolean get() = routeStrip

/** The narrow layout's optional boxes, the speed sign and the ready mark ([addNarrowRects]). */
fun adjustLayout(rects: MutableMap<String, Rect>, layer: DisplayConfig) = addNarrowRects(rects, layer)

/**
 * The cluster design's live readings: the shown [speed] ([speedOf]: in the chosen unit, never below zero), the [powerKw] the power
 * bar follows (negative while regenerating) and the power warning [mutantHazir].
 */
data class GucUyari(val data: GaugeData) {
    val speed: Float get() = speedOf(data)

    val powerKw: Float get() = data.powerKw ?: 0f

    /** The car reports itself not ready to drive, so no drive power is there. */
    val mutantHazir: Boolean get() = data.ready == false
}

/** The readings of [v] (the per-frame ones where provided, [withLocalValues]), updated on every new value. */
@Composable
fun rememberSliderConfig(v: GaugeData): State<GucUyari> = rememberUpdatedState(GucUyari(withLocalValues(v)))

/** The left and right turn signals of [state]'s readings as they blink while [animate] ([rememberSignState]). */
@Composable
fun rememberAnimatedFlag(state: State<GucUyari>, animate: Boolean): State<Pair<Boolean, Boolean>> =
    rememberUpdatedState(rememberSignState(state.value.data, animate))

/** The big speed figure's look: [fontSize] sp, thin tabular digits in [color]. */
class SpeedTextStyle(fontSize: Int, color: Color) {
    val textStyle: TextStyle = tabularNumStyleWithDefaults(fontSize, 200, -0.04f, color)
}

/** The speed of [state]'s readings, whole, formatted by [format] and placed in [rect] at [alignX] ([drawCellText]). */
@Composable
fun SpeedText(state: State<GucUyari>, rect: Rect, alignX: Float, style: SpeedTextStyle, format: (Int) -> String) =
    drawCellText(format(state.value.speed.roundToInt()), style.textStyle, rect, alignX)

/** Text whose ([anchorX], [anchorY]) point sits at ([x], [y]) ([drawText]). */
@Composable
fun drawPointText(text: String, style: TextStyle, x: Float, y: Float, anchorX: Float, anchorY: Float) =
    drawText(text, style, x, y, anchorX, anchorY)

/** The energy mode badge (EV / HEV) in [rect] at [align] ([drawCellBadge]); nothing outside hybrid mode. */
@Composable
fun drawEnergy(v: GaugeData, rect: Rect, fontSize: Int, textColor: Color, borderColor: Color, align: Float = 0f) =
    drawCellBadge(v, rect, fontSize, textColor, borderColor, null, align)

/** A figure with its unit in [unitColor] at [unitSize] ([buildValueWithUnit]). */
fun withUnit(unitColor: Color, value: String, unit: String, unitSize: Int): AnnotatedString =
    buildValueWithUnit(unitColor, value, unit, unitSize)

/** The status row over the cluster's boxes: the speed limit sign and the ready mark ([StatusOverlay]). */
@Composable
fun ClusterExtras(layout: DialLookup, v: GaugeData, light: Boolean) =
    StatusOverlay(DashboardLayout(layout.shapes, emptySet()), v, light)

/** The battery charge in percent the battery ring shows: the precise reading, else the whole level; null while unread. */
val GaugeData.batteryPercent: Float? get() = preciseSoc ?: stateOfCharge

/** The fuel level in percent; null without a valid fuel reading ([getValidatedPercent]). */
val GaugeData.validatedPercent: Float? get() = getValidatedPercent(this)

/** The navigation target; null while no route is followed. */
val GaugeData.navigation: String? get() = navTitle

/** The playing track's title; null while nothing plays. */
val GaugeData.media: String? get() = music

/** The next turn of the route. */
val GaugeData.maneuver: TurnDirection? get() = navDirection

/** The 24-unit arrow path of the turn [direction] ([NavText.arrowText]). */
fun directionPath(direction: TurnDirection?): String = NavText.arrowText(direction)

/** The 24-unit SVG [path] at ([x], [y]) scaled by [s] in [c] ([drawPathIcon] under the cluster drawer's names). */
fun DrawScope.drawPathIcon(path: CharSequence, x: Float, y: Float, s: Float, c: Color) =
    drawPathIcon(path.toString(), x, y, s, c)
