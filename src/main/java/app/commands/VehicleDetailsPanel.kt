/*
 * Renders the detail block for a selected trip. A header row holds the trip's day and time, a
 * one-line summary and icon buttons to split, merge with the next group or open details. Below it
 * come an optional warning message, a map and the trip details. If trip or group is null, an empty
 * state is shown instead. The split and merge actions share callbacks, expanded, context and
 * message. They differ only in the range passed and a final 0 or 1. items and index pick the entry
 * whose successor sets the merge range.
 */
package app.commands

import android.content.Context
import app.torvetro.arac.byd.ComposeSupport
import common.ActionLambda
import app.torvetro.ui2.ComponentUtils
import app.energy.DateLabelFormatter
import app.i18n.Strings
import app.i18n.AppLanguages
import kotlinx.coroutines.CoroutineScope
import app.climate.theme.AppIcons
import app.climate.theme.CarColorPalette
import app.climate.theme.Dimens
import app.climate.theme.ScreenState
import app.climate.theme.TextStyles
import app.trip.ChargeCostModel
import app.trip.Trip
import trip.TripRange
import app.trip.TripRow
import app.consumption.ui.BydScreens
import java.text.SimpleDateFormat
import java.util.Date
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.climate.theme.TextStyles2
import app.climate.theme.accent
import app.climate.theme.text
import app.climate.theme.warning

class VehicleDetailsPanel(
    val trip: Trip?,
    val group: TripRow?,
    val latitude: Double?,
    val longitude: Double?,
    val location: ChargeCostModel?,
    val title: String?,
    val clock: ScreenState,
    val dateFormat: SimpleDateFormat,
    val colors: CarColorPalette,
    val items: List<*>,
    val index: Int,
    val callbacks: CoroutineScope,
    val context: Context,
    val expanded: MutableState<Any?>,
    val message: MutableState<Any?>
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as Composer
        val changed = (o3 as Number).toInt()
        // The same skip rule as the window list applies: changed masked with 0x11 must equal 16
        // while skipping is allowed.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This replace group wraps only the empty-state branch. The trip branch ends it at
            // once, before drawing anything, while the else branch ends it after the empty state.
            composer.startReplaceGroup(1801844512)
            // Both trip and group must be non-null; if either is missing, the whole detail layout
            // is replaced by the empty state.
            if (trip != null && group != null) {
                composer.endReplaceGroup()
                val alignment = androidx.compose.ui.Alignment.Top
                val modifier = androidx.compose.ui.Modifier

                // Dış satır düğümü
                val row = s.h0_2.b(androidx.compose.foundation.layout.Arrangement.Start, alignment, composer, 48)
                val rowKey = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = W.a_2.d(composer, modifier)
                val constructor = u0.j_2.b
                // Opens the outer row node. It contains the title column and then the button row,
                // and stays open until the last of the closing endNode calls in this branch.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = u0.j_2.f
                K.d_2.c0(composer, setMeasurePolicy, row)
                val setLocals = u0.j_2.e
                K.d_2.c0(composer, setLocals, rowLocals)
                val setKeyHash = u0.j_2.g
                // As in the other nodes, the key hash is written only on insertion or when the
                // remembered value no longer matches the compound key.
                if (composer.inserting || composer.rememberedValue() != rowKey) {
                    ComposeSupport.updateKeyHash(rowKey, composer, rowKey, setKeyHash)
                }
                val setModifier = u0.j_2.d
                K.d_2.c0(composer, setModifier, rowMaterialized)

                // Başlık sütunu düğümü
                val columnModifier = with(s.l0_2.a) { modifier.weight(1.0f, true) }
                // The title column has weight 1 with fill, so it takes all the row width the
                // buttons leave over.
                val column = s.v_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                val columnKey = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = W.a_2.d(composer, columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                K.d_2.c0(composer, setMeasurePolicy, column)
                K.d_2.c0(composer, setLocals, columnLocals)
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    ComposeSupport.updateKeyHash(columnKey, composer, columnKey, setKeyHash)
                }
                K.d_2.c0(composer, setModifier, columnMaterialized)

                // Başlık: gün ve saat
                val startMs = trip.startMs
                // The day label is relative to clock.clockMillis() and uses the current app
                // language. The time part formats the same trip.startMs with dateFormat.
                val nowMs = clock.clockMillis()
                val languages = AppLanguages.languages
                val dayLabel = DateLabelFormatter.formatDayLabel(startMs, nowMs, AppLanguages.allLanguages.current)
                val timeLabel = dateFormat.format(Date(trip.startMs))
                H.K1_2.b(
                    Strings.tr("ys.y.gunSaat", "gun" to dayLabel, "saat" to timeLabel),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    D0.L_2.a(TextStyles.title, colors.text, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214),
                    composer, 0, 3120, 55294
                )

                // Alt satır: saat aralığı · mesafe · süre · yolculuk sayısı
                val timeRange = BydScreens.timeRangeLabel(trip, dateFormat)
                // Distance, duration and time range all come from BydScreens helpers fed with this
                // trip and dateFormat.
                val distance = BydScreens.formatDistance(1, trip.distance)
                val duration = BydScreens.durationLabel(trip)
                // The trip count is added only for groups with a range; rangedGroup is either
                // group itself or null.
                val rangedGroup = if (group.range != null) group else null
                val tripCount = if (rangedGroup != null) {
                    Strings.tr("yo.b.adet", "n" to rangedGroup.trips.size)
                } else {
                    null
                }
                // Only non-null parts are joined with a spaced middle dot. When group.range is
                // null the count drops out, leaving at most three parts and two separators.
                val subtitle = arrayOf(timeRange, distance, duration, tripCount).filterNotNull().joinToString(" \u00b7 ")
                val smallStyle = TextStyles2.small
                val subtitleSize = Dimens.sp(19)
                H.K1_2.b(
                    subtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    D0.L_2.a(smallStyle, colors.textSecondary, subtitleSize, null, null, null, 0L, null, 0, 0L, null, null, 16777212),
                    composer, 0, 3120, 55294
                )
                // Closes the title column, so the button row opened next becomes the outer row's
                // second child.
                composer.endNode()

                // Düğme satırı düğümü
                val buttonRow = s.h0_2.b(s.k_2.g(12.toFloat() / 1.5f), alignment, composer, 0)
                val buttonRowKey = composer.compoundKeyHash
                val buttonRowLocals = composer.currentCompositionLocalMap
                val buttonRowMaterialized = W.a_2.d(composer, modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                K.d_2.c0(composer, setMeasurePolicy, buttonRow)
                K.d_2.c0(composer, setLocals, buttonRowLocals)
                if (composer.inserting || composer.rememberedValue() != buttonRowKey) {
                    ComposeSupport.updateKeyHash(buttonRowKey, composer, buttonRowKey, setKeyHash)
                }
                K.d_2.c0(composer, setModifier, buttonRowMaterialized)

                // The split button is driven by group.range, while the merge button depends on
                // items and index rather than on group.
                val splitRange = group.range
                // An index past the end of items gives null, so no merge range is built.
                val currentGroup = items.getOrNull(index) as TripRow?
                // Sonraki grubun ilk başlangıcından bu grubun sonuna kadar olan aralık
                val mergeRange = if (currentGroup != null) {
                    val nextGroup = items.getOrNull(index + 1) as TripRow?
                    if (nextGroup != null) {
                        // minOf needs at least one trip in the next entry, or it throws
                        // NoSuchElementException, and each trip must cast to Trip. Example: next
                        // starts 1000 and 1500 with a current end of 5000 give TripRange(1000,
                        // 5000, 0).
                        val earliestStart = nextGroup.trips.minOf { (it as Trip).startMs }
                        val groupEnd = currentGroup.endMs()
                        TripRange(earliestStart, groupEnd, 0L)
                    } else {
                        null
                    }
                } else {
                    null
                }

                // The outer group exists even when no split button is drawn, keeping the merge and
                // details slots aligned.
                composer.startReplaceGroup(-488372785)
                val empty = Composer.Empty
                if (splitRange != null) {
                    val splitLabel = Strings.tr("yo.b.ayir")
                    val splitIcon = AppIcons.splitIcon.value as androidx.compose.ui.graphics.vector.ImageVector
                    // The icon takes the accent tint while expanded holds true. expanded must hold
                    // a Boolean or the cast fails.
                    val tint = if (expanded.value as Boolean) {
                        d0.u_2(colors.accent)
                    } else {
                        null
                    }
                    composer.startReplaceGroup(-488369283)
                    // The split action is rebuilt when the callbacks or context instance changes
                    // or when the range compares as changed.
                    val invalid = composer.changedInstance(callbacks) or composer.changedInstance(context) or composer.changed(splitRange)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === empty) {
                        remembered = TripRangeAction(callbacks, expanded, context, splitRange, message, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    val onSplit = remembered as Function0<Any?>
                    composer.endReplaceGroup()
                    ComponentUtils.iconButton(splitLabel, null, splitIcon, null, tint, 0.0f, onSplit, composer, 0, 42)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(-488358257)
                // Merge is offered only when both the entry at index and the entry after it exist
                // in items.
                if (mergeRange != null) {
                    val mergeLabel = Strings.tr("yo.b.oncekiyle")
                    val mergeIcon = AppIcons.mergeIcon.value as androidx.compose.ui.graphics.vector.ImageVector
                    val tint = if (expanded.value as Boolean) {
                        d0.u_2(colors.accent)
                    } else {
                        null
                    }
                    composer.startReplaceGroup(-488354538)
                    // Keys match the split action but use mergeRange, so each button's action
                    // tracks its own range.
                    val invalid = composer.changedInstance(callbacks) or composer.changedInstance(context) or composer.changed(mergeRange)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === empty) {
                        remembered = TripRangeAction(callbacks, expanded, context, mergeRange, message, 1)
                        composer.updateRememberedValue(remembered)
                    }
                    val onMerge = remembered as Function0<Any?>
                    composer.endReplaceGroup()
                    ComponentUtils.iconButton(mergeLabel, null, mergeIcon, null, tint, 0.0f, onMerge, composer, 0, 42)
                }
                composer.endReplaceGroup()

                val detailsLabel = Strings.tr("ys.y.ayrintilar")
                val detailsIcon = AppIcons.detailsIcon.value as androidx.compose.ui.graphics.vector.ImageVector
                composer.startReplaceGroup(-488342071)
                // The details action is rebuilt when trip, clock, longitude or title changes, or
                // when location becomes a different instance.
                val detailsInvalid = composer.changed(trip) or composer.changed(clock) or composer.changed(longitude) or
                    composer.changedInstance(location) or composer.changed(title)
                var rememberedDetails = composer.rememberedValue()
                if (detailsInvalid || rememberedDetails === empty) {
                    // The new action is stored first and then used, so the remembered and used
                    // objects are the same.
                    val detailsAction = ActionLambda(trip, clock, longitude, location, title, 29)
                    composer.updateRememberedValue(detailsAction)
                    rememberedDetails = detailsAction
                }
                val onDetails = rememberedDetails as Function0<Any?>
                composer.endReplaceGroup()
                ComponentUtils.iconButton(detailsLabel, null, detailsIcon, null, null, 0.0f, onDetails, composer, 0, 58)
                // The first endNode closes the button row and the second closes the outer row; the
                // message, map and details then follow outside the row.
                composer.endNode()
                composer.endNode()

                // message must hold a String or null. Non-null text is drawn in the warning
                // colour, with the group kept either way so later slots stay aligned.
                val messageText = message.value as String?
                composer.startReplaceGroup(1801932256)
                if (messageText != null) {
                    H.K1_2.b(
                        messageText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        D0.L_2.a(TextStyles2.small, colors.warning, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214),
                        composer, 0, 0, 65534
                    )
                }
                composer.endReplaceGroup()
                // The map spans the full width and is 330 / 1.5f = 220.0 tall.
                BydScreens.mapView(
                    androidx.compose.foundation.layout.c_2.i(
                        androidx.compose.foundation.layout.c_2.g(modifier, 1.0f),
                        330.toFloat() / 1.5f
                    ),
                    composer, 0
                )
                // The trip details span the full width and receive the trip, both coordinates,
                // location and title.
                BydScreens.tripDetails(
                    trip, latitude, longitude, location, title,
                    androidx.compose.foundation.layout.c_2.g(modifier, 1.0f), composer, 196608
                )
            } else {
                // Grup yoksa boş durum
                val emptyTitle = Strings.tr("yb.yok")
                // The empty state gets a translated title and a description formatted with n =
                // 300.
                BydScreens.emptyState(0, composer, null, emptyTitle, Strings.tr("yb.aciklama", "n" to 300))
                composer.endReplaceGroup()
            }
        }
        return Unit
    }
}
