/*
 * Maps a single argument to one of many small UI, drawing and data tasks, picked by kind, working
 * on a captured value supplied at construction. Each branch casts the captured value to what it
 * needs: repositories, refs, controllers, preferences, graphics layers and the like. Kind 27
 * creates a second instance of kind 29 around the content draw scope, records it into a graphics
 * layer and then draws that layer. Kind 2 hands camera events to formatReading, which builds
 * display text from the locale, the unit settings and translation lookups.
 */
package app.transfer

import android.os.Message
import android.os.Messenger
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import app.automation.ProcessStatus
import app.automation.RunRecord
import app.automation.SignalCatalog
import app.climate.theme.RunMode
import app.climate.theme.ScreenState
import app.climate.ui.ClimateController
import app.dashboard.CameraStateTracker
import app.dashboard.DashboardItem
import app.dashboard.UnitStatusHolder
import app.dial.CameraPart
import app.i18n.Translations2
import app.input.localize
import app.lazy.AppUtils
import app.recording.Batch
import app.telemetry.Analytics
import app.trip.AppPreferences
import app.trip.DistanceUnit
import app.trip.TimeFormat
import app.torvetro.arac.byd.AracOkuyucu
import app.torvetro.arac.byd.Metrikler
import app.torvetro.arac.byd.OlcumDurumu
import app.torvetro.ui.BaseItem
import app.torvetro.ui.CameraScreens
import app.torvetro.ui.ComposableLambda2
import app.torvetro.ui.DashboardScreens
import app.torvetro.ui.DrawerMenu
import app.torvetro.ui.ImageCache
import app.torvetro.ui.Level2
import app.torvetro.ui.SceneOptionItem
import app.torvetro.ui.categoryRoute
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import org.json.JSONObject
import java.time.Instant
import androidx.compose.runtime.MutableIntState

/**
 * Any kind above 28 falls to the last branch, which draws the captured ContentDrawScope's content.
 */
class BitrateMeter(val captured: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * The scope argument is not kept; the messenger becomes the captured value for kind 9.
     */
    constructor(scope: kotlinx.coroutines.CoroutineScope, messenger: Messenger) : this(messenger, 9)

    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val code = p1 as String
                return (this.captured as ClipRepository).findByCode(code)?.value
            }
            1 -> {
                val event = p1 as JSONObject
                // The ref lets the dispatcher be set later; events that arrive while it is null
                // are dropped.
                val dispatcher = (this.captured as Ref.ObjectRef<CommandDispatcher?>).element
                if (dispatcher != null) {
                    dispatcher.pushEvent(event)
                }
                return Unit
            }
            2 -> {
                val event = p1 as CameraEvent
                val core = this.captured as CanvasState
                return formatReading(event, core)
            }
            3 -> {
                (this.captured as Ref.LongRef).element = (p1 as Long)
                return Unit
            }
            4 -> {
                val key = p1 as String
                val manager = this.captured as ConnectionManager
                // Only the first key is kept; later keys are ignored while lastResult is non-null.
                manager.lastResult = manager.lastResult ?: key
                return Unit
            }
            5 -> {
                (this.captured as ClimateController).stepFanSpeed((p1 as Boolean))
                return Unit
            }
            6 -> {
                val receiver = p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                // A null level or a null localized text falls back to "kl.okunamadi"; level 0 uses
                // "kl.seviyeKapali"; any other level fills n in "kl.seviye".
                val level = this.captured as Int?
                var text: String?
                if (level != null) {
                    if (level == 0) {
                        text = localize("kl.seviyeKapali")
                    } else {
                        text = localize("kl.seviye", Pair("n", level))
                    }
                    if (text == null) {
                        text = localize("kl.okunamadi")
                    }
                } else {
                    text = localize("kl.okunamadi")
                }
                B0.t_2.i(receiver, text)
                return Unit
            }
            7 -> {
                val value = p1 as Long
                (this.captured as CameraStateTracker).refresh(System.currentTimeMillis(), true)
                return value
            }
            8 -> {
                val power = p1 as Boolean
                // true checks for GUC in the captured set, false checks for HIZ.
                return (this.captured as Set<*>).contains(if (power) DashboardItem.GUC else DashboardItem.HIZ)
            }
            9 -> {
                val messenger = this.captured as Messenger
                val value = p1 as Int
                runCatching {
                    // Sends what 7 with arg1 set to the value and arg2 set to 0; runCatching
                    // swallows failures such as a RemoteException from a gone receiver.
                    messenger.send(Message.obtain(null, 7, value, 0))
                }
                return Unit
            }
            10 -> {
                val coordinates = p1 as LayoutCoordinates
                val holder = this.captured as UnitStatusHolder
                // The bounds are measured in root coordinates and clipped, because the clip flag
                // is true.
                holder.detail.invoke(coordinates.findRootCoordinates().localBoundingBoxOf(coordinates, true))
                return Unit
            }
            11 -> {
                p1 as Density
                // A null captured part throws NullPointerException.
                val cameraPart = (this.captured as CameraPart?)!!
                val bounds = cameraPart.part
                // roundToInt rounds halves up, so a left of 10.5 gives 11.
                return IntOffset(bounds.left.roundToInt(), bounds.top.roundToInt())
            }
            12 -> {
                val key = p1 as String
                // A missing key gives -1.
                return (this.captured as Map<String, Int>)[key] ?: -1
            }
            13 -> {
                val value = p1 as Long
                val batch = this.captured as Batch
                return AppUtils.findSegmentOffset(batch.items, value) / 1000
            }
            14 -> {
                val key = p1 as String
                // A missing key gives "-".
                val symbol = (this.captured as LinkedHashMap<String, Char>)[key] ?: '-'
                return symbol.toString()
            }
            15 -> {
                val current = p1 as ProcessStatus?
                val base = current ?: (this.captured as ProcessStatus)
                // A null current falls back to the captured status; the copy clears message,
                // detail and updatedAtMs.
                return base.copy(message = "", updatedAtMs = 0L, detail = "")
            }
            16 -> {
                val record = p1 as RunRecord
                val event = (this.captured as RunRecord).event
                // Matches records whose event equals the captured record's event.
                return record.event == event
            }
            17 -> {
                val match = p1 as MatchResult
                // an unknown signal name marks the expression as invalid
                if (SignalCatalog.findSignal(match.groupValues[1]) == null) {
                    (this.captured as Ref.BooleanRef).element = false
                }
                return ""
            }
            18 -> {
                val id = p1 as String
                val metric = Metrikler.bul(id)
                // An unknown id gives (null, "metrikYok"). Otherwise the value is kept only when
                // it is finite and the status is CALISIYOR or HAM; a NaN reading gives (null,
                // status name).
                val result: Pair<Number?, String> = if (metric == null) {
                    Pair(null, "metrikYok")
                } else {
                    val reading = (this.captured as AracOkuyucu).oku(metric)
                    val value = reading.deger
                    var valid: Number? = null
                    if (value != null) {
                        val d = value.toDouble()
                        if (!d.isInfinite() && !d.isNaN() &&
                            setOf(OlcumDurumu.CALISIYOR, OlcumDurumu.HAM).contains(reading.durum)
                        ) {
                            valid = value
                        }
                    }
                    Pair(valid, reading.durum.name)
                }
                return result
            }
            19 -> {
                val count = p1 as Int
                (this.captured as Analytics).increment(count.toLong(), "tani.kuyrukDusen")
                return Unit
            }
            20 -> {
                val level = p1 as Level2
                // ALCAK counts as available without a check; other levels need an entry in the
                // cache extras, and a null cache gives false.
                val available = if (level != Level2.ALCAK) {
                    (this.captured as ImageCache?)?.extras?.containsKey(level) == true
                } else {
                    true
                }
                return available
            }
            21 -> {
                p1 as ScreenState
                // The screen argument is ignored; the route comes from the captured RunMode.
                CameraScreens.currentRoute.value = categoryRoute(this.captured as RunMode)
                return Unit
            }
            22 -> {
                val screen = p1 as ScreenState
                // The captured lambda is wrapped as kind 3 and set as the panel's content.
                val content = ComposableLambda2((this.captured as ComposableLambda), 3)
                screen.panel.setContent(composableLambdaInstance(-799935960, true, content))
                return Unit
            }
            23 -> {
                val index = p1 as Int
                DashboardScreens.bufferSizes
                (this.captured as MutableIntState).intValue = index
                return Unit
            }
            24 -> {
                val value = p1 as Boolean
                val item = this.captured as BaseItem
                (item as SceneOptionItem).onWrite.invoke(value)
                return Unit
            }
            25 -> {
                val text = p1 as String
                // Non-numeric text throws NumberFormatException: "80" sets 80, and "" throws.
                val target = Integer.parseInt(text)
                (this.captured as AppPreferences).setChargeTarget(target)
                return Unit
            }
            26 -> {
                val key = p1 as String
                (this.captured as DrawerMenu).openById(key)
                return Unit
            }
            27 -> {
                val scope = p1 as ContentDrawScope
                val layer = this.captured as GraphicsLayer
                @Suppress("UNCHECKED_CAST")
                val block = BitrateMeter(scope, 29) as DrawScope.() -> Unit
                with(scope) {
                    layer.record(block = block)
                    drawLayer(layer)
                }
                return Unit
            }
            28 -> {
                val scope = p1 as ContentDrawScope
                val range = this.captured as Pair<*, *>
                val start = (range.first as Number).toFloat()
                val end = (range.second as Number).toFloat()
                // Clips to a full-height band between start and end; for example, (20, 80) on a
                // height of 100 keeps x 20..80 and y 0..100.
                scope.clipRect(start, 0.0f, end, scope.size.height, ClipOp.Intersect) {
                    scope.drawContent()
                }
                return Unit
            }
            else -> {
                // The scope passed in is ignored; content is drawn through the captured scope.
                p1 as DrawScope
                (this.captured as ContentDrawScope).drawContent()
                return Unit
            }
        }
    }

    /**
     * The when has no else, so these five cases cover every CameraEvent. Missing translations fall
     * back to "tr", then to the key itself.
     */
    private fun formatReading(event: CameraEvent, core: CanvasState): String {
        val sel = core.units
        val locale = core.language
        return when (event) {
            is TimestampReading -> {
                val time = Instant.ofEpochMilli(event.timestampMs).atZone(core.zone)
                // For 5 March, ko and zh give "03/05", es gives "5/3", and the rest give "05/03".
                val date = when (locale) {
                    "ko", "zh" -> NumberFormatter.twoDigits(time.monthValue) + "/" +
                        NumberFormatter.twoDigits(time.dayOfMonth)
                    "es" -> "${time.dayOfMonth}/${time.monthValue}"
                    else -> NumberFormatter.twoDigits(time.dayOfMonth) + "/" +
                        NumberFormatter.twoDigits(time.monthValue)
                }
                val minuteSecond = NumberFormatter.twoDigits(time.minute) + ":" +
                    NumberFormatter.twoDigits(time.second)
                if (sel.saat == TimeFormat.S24) {
                    date + " " + NumberFormatter.twoDigits(time.hour) + ":" + minuteSecond
                } else {
                    // In 12-hour form, 0 becomes 12 and 13 becomes 1. The marker is pm from hour
                    // 12, and a locale without markers uses "en".
                    var hour = time.hour % 12
                    if (hour == 0) {
                        hour = 12
                    }
                    val markers = NumberFormatter.amPmMarkers
                    val levels = markers[locale] ?: markers.getValue("en")
                    val am = levels.first
                    val pm = levels.second
                    val marker = if (time.hour >= 12) pm else am
                    "$date $hour:$minuteSecond $marker"
                }
            }
            is SpeedReading -> {
                var text = NumberFormatter.formatDistance(event.value, core)
                val key = if (sel.mesafe == DistanceUnit.MIL) "br.u.mph" else "birim.kmsa"
                var found = Translations2.lookup(locale, key)
                if (found == null) {
                    found = Translations2.lookup("tr", key)
                }
                val unit = found as? String ?: key
                // The unit is left off for the em dash placeholder or an empty unit. For Arabic,
                // the text is wrapped in first-strong-isolate and pop-directional-isolate marks.
                if (text != "\u2014" && unit.length != 0) {
                    text = if (locale == "ar") {
                        "\u2068" + text + " " + unit + "\u2069"
                    } else {
                        "$text $unit"
                    }
                }
                text
            }
            is BatteryReading -> {
                NumberFormatter.formatPercent(event.value, core)
            }
            is LocationReading -> {
                // Latitude and longitude, each with three decimals, joined by a comma.
                NumberFormatter.formatThreeDecimals(event.latitude) + ", " +
                    NumberFormatter.formatThreeDecimals(event.longitude)
            }
            is CameraDirection -> {
                val key = "etk.kamera." + event.direction
                var found = Translations2.lookup(locale, key)
                if (found == null) {
                    found = Translations2.lookup("tr", key)
                }
                found as? String ?: key
            }
        }
    }
}
