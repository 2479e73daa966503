/*
 * Packs nine unrelated callbacks into one function object. The integer id picks a branch of
 * invoke, and that branch casts the three untyped slots back to the types it needs, alongside the
 * flag. The secondary constructors fix the id and place their arguments into the slots, so what a
 * slot means depends on the branch. The branches cover list delivery, dial and gauge drawing,
 * screen-state copying, map tap hit-testing, text submission, value selection, layer sliding and
 * lazy list items. A wrong id or argument type shows up only as a ClassCastException when invoke
 * runs.
 */
package app.climate.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.input.TextFieldValue
import app.climate.theme.CarColorPalette
import app.controls.ControlHandler
import app.controls.ui.ControlRow
import app.dashboard.DashboardPainter
import app.dial.DataSource2
import app.dial.DialFile
import app.dial.GaugeRenderer
import app.geo.MapMath
import app.recording.SafeZone
import app.trip.ThemeMode
import app.trip.VehicleProfile
import app.torvetro.arac.byd.YetenekDeposu
import app.torvetro.ui.ItemKeyLambda
import app.torvetro.ui.KeyNameLambda
import app.torvetro.ui.MapProjection
import app.torvetro.ui.PartitionLayoutState
import app.torvetro.ui.ScreenState
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin
import app.climate.theme.accent
import app.climate.theme.surface3

/** Several drawing and state callbacks, selected by [id]. */
internal class DashboardDrawLambda private constructor(
    private val id: Int,
    private val first: Any?,
    private val second: Any?,
    private val flag: Boolean,
    private val third: Any?,
) : Function1<Any?, Any?> {

    /**
     * Builds the gauge drawer. Id 9 matches no listed branch, so it falls to else, with the
     * palette in first, the target in second and the progress state in third.
     */
    constructor(palette: CarColorPalette, target: Double?, flag: Boolean, progress: State<Float>) :
        this(9, palette, target, flag, progress)

    /**
     * Builds the id-1 drawer: the number and bounds go into first and second, and the measurer
     * goes into third.
     */
    constructor(number: Int?, bounds: Rect?, measurer: TextMeasurer, flag: Boolean, label: String) :
        this(1, number, bounds, flag, measurer)

    /**
     * The generic forms take the id explicitly, and each one only reorders its arguments into id,
     * first, second, flag and third.
     */
    constructor(first: Any?, flag: Boolean, second: Any?, third: Any?, id: Int) :
        this(id, first, second, flag, third)

    /**
     * Builds the id-5 submitter. onSubmit goes into first, the visibility state into second and
     * the text state into third, which is not the parameter order.
     */
    constructor(flag: Boolean, onSubmit: Function1<*, *>, text: MutableState<*>, visible: MutableState<*>) :
        this(5, onSubmit, visible, flag, text)

    /**
     * Uses the same slot order as above, but with first typed as a function, for branches that
     * invoke first.
     */
    constructor(flag: Boolean, second: Any?, first: Function1<*, *>, third: Any?, id: Int) :
        this(id, first, second, flag, third)

    constructor(flag: Boolean, first: Any?, second: Any?, third: Any?, id: Int) :
        this(id, first, second, flag, third)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (id) {
            // Delivers the list to first, then calls second when flag is set or clears the boolean
            // state in third. Exactly one of those two follow-ups runs.
            0 -> {
                val list = arg as List<*>
                (first as Function1<Any?, Any?>).invoke(list)
                if (flag) {
                    (second as Function0<Any?>).invoke()
                } else {
                    (third as MutableState<Boolean>).value = false
                }
                return Unit
            }

            1 -> {
                val scope = arg as DrawScope
                val number = first as Int?
                if (number != null) {
                    val bounds = second as Rect?
                    if (bounds != null) {
                        // Nothing is drawn unless both the number and the bounds are present. The
                        // radius is half the smaller side, giving the circle inscribed in the
                        // bounds; for example, 200 by 120 bounds give radius 60 around the rect's
                        // centre.
                        val radius = minOf(bounds.width, bounds.height) / 2f
                        DashboardPainter.localDescription(scope, third as TextMeasurer, number, bounds.center, radius, flag)
                    }
                }
                return Unit
            }

            2 -> {
                val scope = arg as DrawScope
                val renderer = first as GaugeRenderer
                val dial = second as DialFile
                // The background fill comes first so the sources drawn after it cover it. Sources
                // are drawn in range order, so later indices paint over earlier ones.
                if (flag) {
                    scope.drawRect(renderer.resolveColor(dial.background))
                }
                for (index in third as IntRange) {
                    renderer.drawSource(scope, dial.sources[index] as DataSource2, 1f, null)
                }
                return Unit
            }

            3 -> {
                val state = arg as ScreenState
                // paired reflects only whether first holds a pair, not what the pair contains.
                val paired = (first as Pair<*, *>?) != null
                val name = (second as PartitionLayoutState).current.name
                // Keys are mapped through KeyNameLambda(23) and joined with a plus sign, so a
                // layout named Main with keys named A and B gives the label Main:A+B.
                val keys = (third as List<*>).joinToString("+", transform = KeyNameLambda(23))
                // Returns a new state through copy instead of changing the argument; editing
                // mirrors flag.
                return state.copy(paired = paired, editing = flag, shortcutLabel = "$name:$keys")
            }

            4 -> {
                val tap = arg as Offset
                // When flag is false the tap is ignored and the callback is not called at all.
                if (flag) {
                    val projection = third as MapProjection
                    // Each zone is projected to the screen and measured from the tap. A zone is
                    // kept if the tap falls within its reach: zone.radius divided by
                    // MapMath.metersPerPixel at the zone's latitude and the current zoom, but
                    // never less than 40. For example, radius 100 at 5 per pixel gives 20, so 40
                    // is used. The closest kept zone's id goes to the callback, or null when none
                    // is in reach.
                    val nearest = (second as List<SafeZone>)
                        .map { zone ->
                            Pair(
                                zone,
                                hypot(
                                    projection.toScreen(zone.latitude, zone.longitude).x - tap.x,
                                    projection.toScreen(zone.latitude, zone.longitude).y - tap.y,
                                ),
                            )
                        }
                        .filter { (zone, distance) ->
                            distance.toDouble() <= maxOf(zone.radius / MapMath.metersPerPixel(zone.latitude, projection.zoom), 40.0)
                        }
                        .minByOrNull { it.second }
                    (first as Function1<Any?, Any?>).invoke(nearest?.first?.id)
                }
                return Unit
            }

            5 -> {
                // Only when flag is set: the current text is handed to first, and then the
                // visibility state in second is cleared, in that order.
                if (flag) {
                    val text = (third as State<TextFieldValue>).value.text
                    (first as Function1<Any?, Any?>).invoke(text)
                    (second as MutableState<Boolean>).value = false
                }
                return Unit
            }

            6 -> {
                val value = arg as Int
                // When flag is false, the state in third is written only if the value differs from
                // second or second is null. first receives the value in every case, after any
                // write.
                if (!flag) {
                    val previous = second as Int?
                    if (previous == null || value != previous) {
                        (third as MutableState<Int>).value = value
                    }
                }
                (first as Function1<Any?, Any?>).invoke(value)
                return Unit
            }

            7 -> {
                val layer = arg as GraphicsLayerScope
                val progress = (first as State<Float>).value
                // Slides the layer by a fraction of its own size, vertically when flag is set and
                // horizontally otherwise; for example, height 800 at progress 0.25 moves it down
                // by 200.
                if (flag) {
                    layer.translationY = layer.size.height * progress
                } else {
                    layer.translationX = layer.size.width * progress
                }
                // Alpha follows the state in third only in ISIK theme mode; in other modes the
                // layer's alpha is left as it was.
                if ((second as ThemeMode?) == ThemeMode.ISIK) {
                    layer.alpha = (third as State<Float>).value
                }
                return Unit
            }

            8 -> {
                val scope = arg as LazyListScope
                val entries = first as ArrayList<Any?>
                val handler = second as ControlHandler
                val state = third as MutableState<*>
                // Items are keyed through ItemKeyLambda(25) so rows keep their identity when
                // entries move. Every row shares the same flag, handler and state.
                scope.items(entries, key = ItemKeyLambda(25)) { entry ->
                    ControlRow(entry, flag, handler, state)
                }
                return Unit
            }

            else -> {
                val scope = arg as DrawScope
                // All geometry is laid out in a design box 600 units wide, scaled to the canvas
                // width. Radius 230 around centre 300 leaves a 70 inset, so at width 300 the scale
                // is 0.5, the radius 115 and the top-left corner (35, 35).
                val scale = scope.size.width / 600f
                val radius = 230 * scale
                val center = 300 * scale
                val inset = center - radius
                val topLeft = Offset(inset, inset)
                val diameter = 2 * radius
                val arcSize = Size(diameter, diameter)
                val strokeWidth = 26 * scale
                val deposu = YetenekDeposu
                // Arc angle where regeneration ends and drive power begins.
                val regenAngle = (deposu.guncel.performans.geriKazanimKw /
                    (VehicleProfile.current().peakPowerKw + deposu.guncel.performans.geriKazanimKw)).toFloat() * 240f + 150f
                // The dial spans 240 degrees starting at 150, measured clockwise from three
                // o'clock, and the regen part takes its share of that span. For example, 50 regen
                // against 150 peak gives 60 degrees, so regenAngle is 210. The track drawn first
                // covers the whole span with round caps.
                val palette = first as CarColorPalette
                scope.drawArc(
                    palette.surface3, 150f, 240f, false,
                    topLeft = topLeft, size = arcSize,
                    style = Stroke(width = strokeWidth, cap = StrokeCap.Round),
                )
                var color = palette.accent
                // The regen band reuses the accent at 35% alpha with flat caps, drawn over the
                // track from 150 for the same share of the span.
                val regenBackground = color.copy(alpha = 0.35f)
                scope.drawArc(
                    regenBackground, 150f,
                    (deposu.guncel.performans.geriKazanimKw /
                        (VehicleProfile.current().peakPowerKw + deposu.guncel.performans.geriKazanimKw)).toFloat() * 240f,
                    false,
                    topLeft = topLeft, size = arcSize,
                    style = Stroke(width = strokeWidth),
                )
                // The fill and knob appear only when second is non-null; their position comes from
                // the progress state in third, not from second's value.
                if ((second as Double?) != null) {
                    val angle = (third as State<Float>).value * 240f + 150f
                    // The accent is swapped for the secondary colour when flag is false; the regen
                    // band above has already used the accent.
                    if (!flag) {
                        color = palette.secondary
                    }
                    // The fill always runs between regenAngle and the needle, so it grows outward
                    // from the regen boundary. Progress 0.5 gives 270 and a 60 degree sweep from
                    // 210; progress 0.1 gives 174 and a 36 degree sweep up to 210.
                    if (angle >= regenAngle) {
                        scope.drawArc(
                            color, regenAngle, angle - regenAngle, false,
                            topLeft = topLeft, size = arcSize,
                            style = Stroke(width = strokeWidth, cap = StrokeCap.Round),
                        )
                    } else {
                        scope.drawArc(
                            color, angle, regenAngle - angle, false,
                            topLeft = topLeft, size = arcSize,
                            style = Stroke(width = strokeWidth, cap = StrokeCap.Round),
                        )
                    }
                    // Converts the needle angle to radians. Arc angles and screen y both grow
                    // clockwise and downward, so cos and sin place the knob on the arc's centre
                    // line; for example, 270 degrees lands at (center, center - radius), the top.
                    val radians = (angle * 3.1415927f / 180f).toDouble()
                    val knobX = cos(radians).toFloat() * radius + center
                    val knobCenter = Offset(knobX, sin(radians).toFloat() * radius + center)
                    val knobRadius = 19 * scale
                    // The knob is a filled disc in palette.knob, with a ring in the fill colour
                    // drawn over it.
                    scope.drawCircle(palette.knob, knobRadius, knobCenter)
                    scope.drawCircle(color, knobRadius, knobCenter, style = Stroke(width = 6 * scale))
                }
                return Unit
            }
        }
    }
}
