/*
 * Routes one argument to one of many UI, drawing and settings actions, chosen by opId. The
 * constructor stores four untyped values and an opId. Each call to invoke casts p0 and those four
 * values to the types the chosen case expects, so the values passed at construction must match
 * that case in order and type. Cases share no state with each other; case 0 keeps its progress in
 * Ref holders supplied by the caller. Most cases return Unit, while cases 5 and 6 return a value.
 */
package app.transfer

import android.content.Context
import android.content.SharedPreferences
import app.cards.CardCatalog
import app.cards.CardLayout
import app.collections.ListCopies
import app.util.ListUtils
import app.common.CommonUtils
import app.components.ItemEditor
import app.components.ListLambdas
import app.components.ToggleLambdas
import androidx.compose.runtime.internal.ComposableLambda
import app.contenttype.ContentTypeLambda
import app.coroutines.Launcher
import app.dashboard.AlertColors
import app.dashboard.BarDraw
import app.dashboard.DashboardData
import app.dashboard.DashboardDraw
import app.dashboard.NavText
import app.dashboard.Palette
import app.dashboard.SpeedArcTheme
import app.dashboard.SpeedMath
import app.dashboard.Widget
import app.dashboard.WidgetLayout
import app.trip.AppPreferences
import app.data.UnitSettings
import app.data.VehicleSnapshot
import app.dispatch.IoPool
import app.draw.DrawArea
import app.draw.StrokeStyle
import app.duty.DutyScreenGuard
import app.entries.TaskRecord
import app.entries.TaskTemplate
import app.feedback.Messenger
import app.flow.FlowDraft
import app.flow.FlowEditor
import app.flow.FlowStep
import app.flow.FlowValues
import app.flow.SilentUpdateCancelJob
import app.focus.FocusHandle
import app.format.OffsetMath
import app.format.SizeMath
import app.format.UiHelpers
import app.geometry.Box
import app.geometry.OffsetBits
import app.graphics.ColorFactory
import app.graphics.ColorValue
import app.graphics.SweepBrush
import app.helpers.Helpers
import app.i18n.Texts
import app.json.JsonFields
import app.lambdas.KeyedLambda
import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.lazylist.LazyListBuilder
import app.metrics.MetricText
import app.motion.SpeedSource
import app.motion.SpeedSpec
import app.params.FlowParameter
import app.ranges.RangeUtils
import app.scopes.JobScope
import app.semantics.SemanticsProps
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.settings.ConnectionMode
import app.settings.FlowActions
import app.settings.PainterDrawing
import app.settings.PainterState
import app.settings.PanelActions
import app.torvetro.ui.DriveMode as PanelConfig
import app.settings.PanelState
import app.settings.SeatLambdas
import app.settings.SettingOption
import app.settings.SettingsActions
import app.settings.SettingsLambdas
import app.settings.SheetContent
import app.settings.ShortcutSlot
import app.settingsui.FooterContent
import app.settingsui.KeyLambdas
import app.settingsui.RowContent
import app.state.FloatHolder
import app.state.ReadableValue
import androidx.compose.runtime.MutableState
import app.text.Strings
import app.torvetro.arac.byd.ArcMath
import app.torvetro.arac.guncelleme.NetworkKind
import app.torvetro.arac.guncelleme.TimeWindow
import app.torvetro.arac.guncelleme.UpdatePolicy
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each instance holds up to four values and an opId. invoke checks opId on every call and casts
 * first to fourth to the types used by that case. Values 0 to 20 have their own cases, and any
 * other opId falls to the accessibility description at the end. A mismatch between slot types and
 * opId is not caught at construction; the cast throws ClassCastException only when invoke runs.
 */
class ActionDispatcher(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val opId: Int
) : (Any?) -> Any? {

    /**
     * Fixes opId to 15, the painter draw case. It places painter, progress, pair and fade in the
     * first four slots in that order, which is the order case 15 reads them.
     */
    constructor(
        painter: PainterState,
        ignored: Long,
        progress: ReadableValue,
        pair: ReadableValue,
        fade: ReadableValue
    ) : this(painter, progress, pair, fade, 15)

    /**
     * Moves label into the fourth slot and shifts the other three into first to third. A call
     * whose first argument is statically a String resolves to this constructor, because its first
     * parameter is more specific than the primary one. For such calls the string ends up in
     * fourth, where cases 0, 5, 6 and the final branch read a String.
     */
    constructor(
        label: String,
        first: Any?,
        second: Any?,
        third: Any?,
        opId: Int
    ) : this(first, second, third, label, opId)

    /**
     * Returns Unit for most cases. Case 5 returns the copied TaskRecord and case 6 returns the
     * formatted text or null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        return when (opId) {
            // Throttles progress reports. The IntRef and LongRef belong to the caller and persist
            // between calls, so they carry the last reported percent and the time of that report.
            0 -> {
                // Inputs of 100 or more report as 99, and negative inputs as 0.
                val percent = RangeUtils.coerceIn(p0 as Int, 0, 99)
                val reporter = first as StatusReporter
                val now = reporter.clock.now()
                val lastPercent = second as Ref.IntRef
                val last = lastPercent.element
                // Only rising values can report. A repeat or a drop, such as 40 after 42, is
                // ignored even when a second has passed.
                if (percent > last) {
                    val lastTime = third as Ref.LongRef
                    // Report only after a 5-point step or once a second
                    if (percent - last >= 5 || now - lastTime.element >= 1000L) {
                        // Both refs are updated before the event is sent, so the next call
                        // compares against this report. Example: with 10 last reported at time 0,
                        // a value of 13 at 400 ms is dropped, 13 at 1000 ms reports, and 15 at 400
                        // ms reports through the 5-point rule.
                        lastPercent.element = percent
                        lastTime.element = now
                        // The event is built by reporter.durumOlayi from the clamped percent and
                        // the string in fourth, then passed to reporter.onEvent.
                        val event: JSONObject = reporter.durumOlayi(percent, fourth as String)
                        reporter.onEvent.invoke(event)
                    }
                }
                Unit
            }
            // Commits an edited item. onReplace receives (new, old) only when an old value exists
            // and differs from the new one. The state is cleared and the float reset to 0 in every
            // case, even when nothing is replaced.
            1 -> {
                val item = p0 as String
                val previous = fourth as String?
                if (previous != null && previous != item) {
                    (first as ItemEditor).onReplace.invoke(item, previous)
                }
                (second as MutableState<Any?>).value = null
                (third as FloatHolder).setFloat(0.0f)
                Unit
            }
            // Copies a settings JSON object from second, along with the card layout, the price and
            // the units, into a SharedPreferences editor. Nothing here calls apply or commit, so
            // the values are saved only when the caller finishes the editor. A field that is
            // missing or out of range is not put, except where noted below.
            2 -> {
                val editor = p0 as SharedPreferences.Editor
                editor.putString("kartDuzeni", (first as CardLayout).toJson().toString())
                val json = second as JSONObject
                val theme = JsonFields.string(json, "tema")
                if (theme != null) {
                    editor.putString("tema", theme)
                }
                // The automatic theme flag is always put, and it is false when the key is missing
                // because optBoolean defaults to false.
                editor.putBoolean("otomatikTema", json.optBoolean("otomatikTema"))
                // The JSON keys "gunduzTema" and "geceTema" are stored under the different
                // preference names "gunduzTemasi" and "geceTemasi". Both are put even when the
                // value is null.
                editor.putString("gunduzTemasi", JsonFields.string(json, "gunduzTema"))
                editor.putString("geceTemasi", JsonFields.string(json, "geceTema"))
                // The price in third is formatted with formatDecimal(price, 2, 4). A null price or
                // a null result stores the empty string instead of skipping the key.
                val price = third as Double?
                var priceText = ""
                if (price != null) {
                    val formatted = UiHelpers.formatDecimal(price, 2, 4)
                    if (formatted != null) {
                        priceText = formatted
                    }
                }
                editor.putString("kwhFiyati", priceText)
                // Both fuel values are put as the Double's toString text, or as null when absent.
                val litres = JsonFields.double(json, "benzinLitre100")
                editor.putString("benzinLitre100", litres?.toString())
                val fuelPrice = JsonFields.double(json, "benzinFiyat")
                editor.putString("benzinFiyati", fuelPrice?.toString())
                // A key that holds something other than an array stores "[]". A missing key is not
                // put at all.
                if (json.has("sarjFiyatlari")) {
                    editor.putString("sarjFiyatlari", json.optJSONArray("sarjFiyatlari")?.toString() ?: "[]")
                }
                val target = JsonFields.double(json, "sarjHedefi")
                if (target != null) {
                    // toInt truncates, so 80.9 stores 80. A value of 49.9 becomes 49 and is
                    // rejected by the 50..100 check.
                    val percent = target.toInt()
                    if (percent in 50..100) {
                        editor.putInt("sarjHedefi", percent)
                    }
                }
                // The as? cast accepts only real JSON booleans, so a string such as "true" is
                // ignored.
                val summary = json.opt("yolculukOzeti") as? Boolean
                if (summary != null) {
                    editor.putBoolean("yolculukOzeti", summary)
                }
                val park = json.optJSONObject("parkAyari")
                if (park != null) {
                    // 0 disables the limit
                    val minSoc = park.optInt("enAzSoc", -1)
                    // The -1 default for a missing field fails both checks. An absent value, or
                    // one such as 5 or 70, is therefore not put.
                    if (minSoc == 0 || minSoc in 10..60) {
                        editor.putInt("parkSocSiniri", minSoc)
                    }
                    // The NaN default fails every comparison, so a missing voltage is skipped. For
                    // example, 12.4 is stored as 12.4f, while 10.5 is skipped.
                    val minVoltage = park.optDouble("enAzAkuV", Double.NaN)
                    if (minVoltage == 0.0 || (11.0 <= minVoltage && minVoltage <= 13.0)) {
                        editor.putFloat("parkAkuSiniri", minVoltage.toFloat())
                    }
                    // The Wi-Fi flag is put only when parkWifi returns a non-null value.
                    val wifi = JsonFields.parkWifi(park)
                    if (wifi != null) {
                        editor.putBoolean("parkWifi", wifi)
                    }
                }
                val currency = JsonFields.string(json, "paraBirimi")
                if (currency != null) {
                    // Only exactly three uppercase letters pass. "ABC" is stored, while "abc" and
                    // "ABCD" are dropped.
                    if (CommonUtils.matches("^[A-Z]{3}$", "compile(...)", currency)) {
                        editor.putString("paraBirimi", currency)
                    }
                }
                // The units in fourth are serialized through toJson only when they are non-null.
                val units = fourth as UnitSettings?
                if (units != null) {
                    editor.putString("birimler", units.toJson().toString())
                }
                Unit
            }
            // Draws speed streaks. Nothing is drawn at a speed of 2 or less. Intensity scales the
            // alpha linearly up to a speed of 90: a speed of 45 gives 0.5, and anything above 90
            // gives 1.
            3 -> {
                val scope = p0 as DrawArea
                val speed = SpeedMath.speedValue(second as SpeedSource, third as SpeedSpec)
                if (speed > 2.0f) {
                    val theme = first as SpeedArcTheme
                    val phase = ((fourth as FloatHolder).getValue() as Number).toFloat()
                    val intensity = RangeUtils.coerceAtMost(speed / 90.0f, 1.0f)
                    // Each of the 26 streaks gets a fixed seed and row from its index, so only
                    // phase moves them between frames. Streak 1 has seed 7919 % 997 / 997 =
                    // 940/997 ≈ 0.943 and y = 37 + 430 = 467. Streak 0 has seed 0 and y 430. All
                    // rows fall within 430 to 529.
                    for (streak in 0 until 26) {
                        val seed = streak * 7919 % 997 / 997.0f
                        val y = streak * 37 % 100 + 430.0f
                        // The leading x wraps through 520 to 1600 as phase grows, and the factor
                        // (seed + 0.6) gives each streak its own rate. The trailing start sits 60
                        // to 260 units behind the leading x, depending on seed.
                        val end = ((seed + 0.6f) * phase * 3.0f + seed) % 1.0f * 1080.0f + 520.0f
                        val glow = ColorValue.withAlpha(ArcMath.fade(seed, 0.6f, 0.4f, 0.5f * intensity), theme.glowColor)
                        // The gradient runs from transparent at start to the glow colour at end,
                        // so each streak fades in toward its leading end.
                        val colors = ListUtils.of(ColorValue(ColorValue.TRANSPARENT), ColorValue(glow))
                        val start = end - (200.0f * seed + 60.0f)
                        DrawArea.drawLine(
                            scope,
                            Helpers.verticalGradient(colors, start, end, 8),
                            OffsetMath.pack(start, y),
                            OffsetMath.pack(end, y),
                            1.4f,
                            0,
                            0.0f,
                            496
                        )
                    }
                }
                Unit
            }
            // Draws the dashboard background. The widget set in first selects which parts are
            // drawn, the layout supplies boxes by name, the palette supplies colours and data
            // supplies the values.
            4 -> {
                val scope = p0 as DrawArea
                val widgets = first as Set<Any?>
                val hasGear = widgets.contains(Widget.VITES)
                val layout = second as WidgetLayout
                val palette = third as Palette
                val data = fourth as DashboardData
                if (hasGear) {
                    val box = layout.rectOf("vites")
                    // The gear strip splits its box into four equal slots. A corner radius of half
                    // the height gives the box rounded pill ends.
                    val slot = box.width() / 4.0f
                    val fillRadius = box.height() / 2f
                    DrawArea.drawRoundRect(
                        scope, palette.cardFill, box.topLeft(), box.size(),
                        SizeMath.cornerRadius(fillRadius, fillRadius), null, 0.0f, 240
                    )
                    val borderRadius = box.height() / 2f
                    DrawArea.drawRoundRect(
                        scope, palette.cardBorder, box.topLeft(), box.size(),
                        SizeMath.cornerRadius(borderRadius, borderRadius),
                        StrokeStyle(1.0f, 0.0f, 0, 0, null, 30), 0.0f, 224
                    )
                    // If the current gear is not in GEAR_ORDER, indexOf returns -1 and no
                    // highlight is drawn. Example: a width of 200 gives slots of 50, and index 2
                    // places the highlight at left + 105, 40 wide and 10 shorter than the box.
                    val gearIndex = DashboardDraw.GEAR_ORDER.indexOf(data.gear)
                    if (gearIndex >= 0) {
                        val topLeft = OffsetMath.pack(gearIndex * slot + (box.left + 5.0f), box.top + 5.0f)
                        val size = SizeMath.size(slot - 10.0f, box.height() - 10.0f)
                        val radius = box.height() / 2f
                        DrawArea.drawRoundRect(
                            scope, palette.highlight, topLeft, size,
                            SizeMath.cornerRadius(radius, radius), null, 0.0f, 240
                        )
                    }
                }
                if (widgets.contains(Widget.BATARYA)) {
                    val box = layout.rectOf("batarya")
                    // Without an auxiliary voltage, one bar fills the whole width. A null battery
                    // level is drawn as 0.
                    val auxVoltage = DashboardDraw.auxVoltage(data)
                    val level = data.batteryLevel
                    if (auxVoltage == null) {
                        BarDraw.drawLevelBar(
                            scope, palette, box, box.left, box.width(), 20,
                            level ?: 0.0f, palette.foreground
                        )
                    } else {
                        // Split the box between the traction battery and the 12 V battery
                        val half = (box.width() - 16.0f) / 2.0f
                        // Each bar gets half of the width that remains after a 16-unit gap. A box
                        // 216 wide gives two bars 100 wide, and the second starts 100 before the
                        // right edge.
                        val left = box.left
                        val right = box.right
                        val auxStart = right - half
                        val mainWidth = left + half - left
                        BarDraw.drawLevelBar(
                            scope, palette, box, left, mainWidth, 10,
                            level ?: 0.0f, palette.foreground
                        )
                        // The 12 V bar switches to AlertColors.WARNING at 12.0 or below, so
                        // exactly 12.0 already shows the warning colour.
                        BarDraw.drawLevelBar(
                            scope, palette, box, auxStart, right - auxStart, 10, auxVoltage,
                            if (auxVoltage <= 12.0f) AlertColors.WARNING else palette.auxColor
                        )
                    }
                }
                // Both info cards are drawn on every call, whatever the widget set contains, with
                // fixed corners of 20.
                for (box in ListUtils.of(layout.rectOf("kart1"), layout.rectOf("kart2")) as List<Box>) {
                    DrawArea.drawRoundRect(
                        scope, palette.cardFill, box.topLeft(), box.size(),
                        SizeMath.cornerRadius(20.0f, 20.0f), null, 0.0f, 240
                    )
                    DrawArea.drawRoundRect(
                        scope, palette.cardBorder, box.topLeft(), box.size(),
                        SizeMath.cornerRadius(20.0f, 20.0f),
                        StrokeStyle(1.0f, 0.0f, 0, 0, null, 30), 0.0f, 224
                    )
                }
                // The nav card needs both the widget and non-null navigation data.
                if (widgets.contains(Widget.NAV) && data.navigation != null) {
                    val box = layout.rectOf("nav")
                    // The icon square is 24 shorter than the card and sits 14 in from the left and
                    // 12 down from the top. The arrow text is inset by 20% of the icon and scaled
                    // by icon × 0.6 / 24. A card height of 72 gives a 48 icon, a 9.6 inset and a
                    // scale of 1.2.
                    val iconSize = box.height() - 24.0f
                    DrawArea.drawRoundRect(
                        scope, palette.cardFill, box.topLeft(), box.size(),
                        SizeMath.cornerRadius(28.0f, 28.0f), null, 0.0f, 240
                    )
                    DrawArea.drawRoundRect(
                        scope, palette.cardBorder, box.topLeft(), box.size(),
                        SizeMath.cornerRadius(28.0f, 28.0f),
                        StrokeStyle(1.0f, 0.0f, 0, 0, null, 30), 0.0f, 224
                    )
                    val iconX = box.left + 14.0f
                    val iconY = box.top + 12.0f
                    DrawArea.drawRoundRect(
                        scope, palette.foreground, OffsetMath.pack(iconX, iconY),
                        SizeMath.size(iconSize, iconSize), SizeMath.cornerRadius(18.0f, 18.0f),
                        null, 0.0f, 240
                    )
                    val arrow = NavText.arrowText(data.maneuver)
                    val inset = 0.2f * iconSize
                    DashboardDraw.drawText(
                        scope, arrow, iconX + inset, inset + iconY,
                        iconSize * 0.6f / 24.0f, palette.textColor
                    )
                }
                // The music card needs both the widget and non-null nowPlaying data.
                if (widgets.contains(Widget.MUZIK) && data.nowPlaying != null) {
                    val box = layout.rectOf("muzik")
                    val fillRadius = box.height() / 2f
                    DrawArea.drawRoundRect(
                        scope, palette.cardFill, box.topLeft(), box.size(),
                        SizeMath.cornerRadius(fillRadius, fillRadius), null, 0.0f, 240
                    )
                    val borderRadius = box.height() / 2f
                    DrawArea.drawRoundRect(
                        scope, palette.cardBorder, box.topLeft(), box.size(),
                        SizeMath.cornerRadius(borderRadius, borderRadius),
                        StrokeStyle(1.0f, 0.0f, 0, 0, null, 30), 0.0f, 224
                    )
                    val iconSize = box.height() - 14.0f
                    // The first and last colour stops are the same value, so the sweep has no
                    // visible seam where it closes on itself.
                    val colors = ListUtils.of(
                        ColorValue(ColorFactory.fromArgb(4294933099L)),
                        ColorValue(ColorFactory.fromArgb(4288667848L)),
                        ColorValue(ColorFactory.fromArgb(4285500671L)),
                        ColorValue(ColorFactory.fromArgb(4294933099L))
                    )
                    val iconX = box.left + 7.0f
                    // The sweep centre is the horizontal middle of the icon and the vertical
                    // middle of the box.
                    val center = OffsetMath.pack(iconSize / 2f + iconX, OffsetBits.y(box.center()))
                    DrawArea.drawRoundRectBrush(
                        scope, SweepBrush(center, colors, null), OffsetMath.pack(iconX, box.top + 7.0f),
                        SizeMath.size(iconSize, iconSize), SizeMath.cornerRadius(12.0f, 12.0f), null, 240
                    )
                }
                Unit
            }
            // Returns a copy of the record instead of Unit, filled from the two captured strings
            // and the template's level. A null or blank note becomes null.
            5 -> {
                val record = p0 as TaskRecord
                val level = (second as TaskTemplate).level
                val note = third as String?
                val cleanNote = if (note != null && !Strings.isBlank(note)) note else null
                TaskRecord.copy(
                    record, fourth as String, first as String, null, null, level,
                    0, 0L, 0L, 0L, false, cleanNote, 0L, 3052
                )
            }
            // Maps a metric key to its display text. An unknown key returns the empty string, and
            // a null snapshot passes null to each formatter. A missing gear shows an em dash.
            6 -> {
                val key = p0 as String
                val snapshot = first as VehicleSnapshot?
                var text: String? = ""
                when (key) {
                    "menzil" -> text = MetricText.rangeText(0, snapshot?.range())
                    "tuketim" -> text = MetricText.consumptionText(third as Double?)
                    "batarya" -> text = UiHelpers.formatBattery(snapshot)
                    "guc" -> text = MetricText.powerText(second as Double?)
                    "hiz" -> text = MetricText.speedText(snapshot?.metric("speed.getCurrentSpeed"))
                    "saat" -> text = fourth as String?
                    "vites" -> {
                        val gear = snapshot?.gear()
                        text = if (gear != null) gear.label else "\u2014"
                    }
                    "kalanKwh" -> text = UiHelpers.formatWithUnit(snapshot?.remainingKwh(), 1, "kWh")
                }
                text
            }
            // Fills a lazy list with one keyed, typed row per CardCatalog entry, then appends a
            // single footer item after all the rows.
            7 -> {
                val list = p0 as LazyListBuilder
                val entries = CardCatalog.entries
                val keys = KeyLambdas(3)
                val count = entries.count()
                val key = KeyedLambda(keys, 22, entries)
                val contentType = ContentTypeLambda(entries, 14)
                val selected = third as MutableState<Any?>
                val current = first as MutableState<Any?>
                val context = second as Context
                val row = RowContent(entries, current, context, selected)
                list.items(count, key, contentType, composableLambdaInstance(-632812321, true, row))
                val dialog = fourth as MutableState<Any?>
                val footer = FooterContent(current, 0, dialog, context)
                LazyListBuilder.item(list, null, composableLambdaInstance(383710250, true, footer), 3)
                Unit
            }
            8 -> {
                // Copies the current panel state with the flags true and false and saves it
                // through PanelActions with the config in fourth. The "bol.kapandi" message is
                // shown only after the save call returns.
                val panel = PanelState.copy(
                    (first as MutableState<Any?>).value as PanelState, null, null, true, false, 23
                )
                val config = fourth as PanelConfig
                PanelActions.save(third as Context, config, panel)
                val message = Texts.text("bol.kapandi")
                (second as Messenger).show(message)
                Unit
            }
            // Replaces the slot at the index in third with a copy that carries the new label, then
            // passes the list to the callback. An index outside the list makes set throw
            // IndexOutOfBoundsException.
            9 -> {
                val label = p0 as String
                val list = ListCopies.toMutableList(second as List<Any?>)
                list.set(
                    third as Int,
                    ShortcutSlot.copy(fourth as ShortcutSlot, 0, 0, 0, 0, false, false, label, 127)
                )
                (first as (Any?) -> Any?).invoke(list)
                Unit
            }
            10 -> {
                val value = p0 as Double
                // Stores the number in the parameter through FlowValues.withNumber, then hands the
                // draft, editor, callback and updated parameter to FlowActions.applyValue.
                val parameter = FlowValues.withNumber(first as FlowParameter, value)
                val editor = third as FlowEditor
                val callback = fourth as (Any?) -> Any?
                FlowActions.applyValue(second as FlowDraft, editor, callback, parameter)
                Unit
            }
            11 -> {
                // Stores p0 + 1 in the draft copy, so 0 becomes 1. The callback receives the draft
                // before the view switches to FlowStep.EYLEM.
                val next: Int? = (p0 as Int) + 1
                val draft = FlowDraft.copy(second as FlowDraft, null, null, null, null, false, next, 63)
                (first as (Any?) -> Any?).invoke(draft)
                FlowActions.showStep(third as MutableState<Any?>, fourth as MutableState<Any?>, FlowStep.EYLEM)
                Unit
            }
            12 -> {
                val mode = p0 as Int
                val current = first as ConnectionMode
                val messenger = third as Messenger
                val context = fourth as Context
                // When the current mode is HAP and second is non-null, mode 0 is applied whatever
                // was chosen. Otherwise, mode 3 opens a sheet instead of applying anything, and
                // any other mode, such as 2, is applied directly.
                if (current == ConnectionMode.HAP && (second as Int?) != null) {
                    SettingsActions.applyMode(context, messenger, 0)
                } else if (mode == 3) {
                    val sheet = SheetContent(messenger, 1)
                    messenger.sheetHost.present(composableLambdaInstance(-297999512, true, sheet))
                } else {
                    SettingsActions.applyMode(context, messenger, mode)
                }
                Unit
            }
            13 -> {
                val index = p0 as Int
                // The index selects a position from the list. A position missing from the
                // available set only shows the "kko.bos" message with n set to that position.
                // Otherwise "koltukKonum" is sent with that position.
                val position = ((first as List<Any?>)[index] as Number).toInt()
                val available = (second as Set<Any?>).contains(position)
                val messenger = third as Messenger
                if (!available) {
                    messenger.show(Texts.text("kko.bos", Pair("n", position)))
                } else {
                    val context = fourth as Context
                    SettingsActions.sendSetting(context, messenger, "koltukKonum", position, SeatLambdas(index, 3))
                }
                Unit
            }
            14 -> {
                val index = p0 as Int
                val context = first as Context
                val key = (third as SettingOption).key
                // The index selects the value from the list in fourth, and it is sent under the
                // option's key. An index outside that list throws.
                val value = (fourth as List<Any?>)[index] as Int
                SettingsActions.sendSetting(context, second as Messenger, key, value, SettingsLambdas(9))
                Unit
            }
            15 -> {
                val scope = p0 as DrawArea
                // All three values are read on every call, so each draw uses their current
                // contents.
                val progress = ((second as ReadableValue).getValue() as Number).toFloat()
                val pair = (third as ReadableValue).getValue() as Pair<*, *>
                val fade = ((fourth as ReadableValue).getValue() as Number).toFloat()
                PainterDrawing.draw(scope, first as PainterState, progress, pair, fade)
                Unit
            }
            16 -> {
                val grid = p0 as LazyGridScope
                // The state's list is read on every call. Keys, content types and rows are all
                // built over the same list.
                val items = (first as MutableState<Any?>).value as List<Any?>
                val keyOf = SettingsLambdas(18)
                val size = items.size
                val key = KeyedLambda(keyOf, 27, items)
                val contentType = ListLambdas(9, items)
                val focus = second as FocusHandle
                val context = third as Context
                val state = fourth as MutableState<Any?>
                val row = RowContent(items, focus, context, state)
                grid.items(size, key, contentType, composableLambdaInstance(699646206, true, row))
                Unit
            }
            17 -> {
                val index = p0 as Int
                val list = first as List<Any?>
                // Wraps the list and index in an action and passes it, with the context and two
                // states, to confirmAndRun, which decides when it runs.
                val action = IndexedListAction(list, index, 4)
                UiHelpers.confirmAndRun(second as Context, third as MutableState<Any?>, fourth as MutableState<Any?>, action)
                Unit
            }
            18 -> {
                val enabled = p0 as Boolean
                val state = second as MutableState<Any?>
                // The state and the "nobetEkranUyarisi" preference are updated first. The guard is
                // released only when the flag is turned off. Then the same state is passed again
                // to confirmAndRun.
                state.value = enabled
                CommonUtils.putBoolean((first as AppPreferences).prefs, "nobetEkranUyarisi", enabled)
                if (!enabled) {
                    DutyScreenGuard.release()
                }
                val action = ToggleLambdas(enabled, 20)
                UiHelpers.confirmAndRun(third as Context, fourth as MutableState<Any?>, state, action)
                Unit
            }
            19 -> {
                val enabled = p0 as Boolean
                var policy = second as UpdatePolicy
                val network = third as NetworkKind
                val window = fourth as TimeWindow
                // When scheduleBit returns null, the policy reaches the callback unchanged.
                // Example: enabling bit 3 on mask 0b0001 gives 0b1001, and disabling bit 0 on
                // 0b1001 gives 0b1000.
                val bit = Helpers.scheduleBit(network, window)
                if (bit != null) {
                    val mask = policy.mask
                    // Set or clear the bit for this network/time combination
                    policy = UpdatePolicy.copy(
                        policy, false,
                        if (enabled) (1 shl bit) or mask else (1 shl bit).inv() and mask,
                        false, false, 13
                    )
                }
                (first as (Any?) -> Any?).invoke(policy)
                Unit
            }
            20 -> {
                val enabled = p0 as Boolean
                (third as MutableState<Any?>).value = enabled
                CommonUtils.putBoolean((first as AppPreferences).prefs, "sessizGuncelleme", enabled)
                if (!enabled) {
                    val context = fourth as Context
                    Launcher.launch(second as JobScope, IoPool.shared, null, SilentUpdateCancelJob(context, null), 2)
                }
                Unit
            }
            else -> {
                // Builds "fourth: first second, third", so "A", "B", "C", "D" in fourth, first,
                // second and third give "A: B C, D". A null slot appears as "null" through the
                // string template.
                val semantics = p0 as SemanticsPropertyReceiver
                SemanticsProps.setDescription(
                    semantics,
                    "${fourth as String?}: ${first as String?} ${second as String?}, ${third as String?}"
                )
                Unit
            }
        }
    }
}
