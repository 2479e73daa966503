/*
 * Shows recorded events as a filterable grid with a detail pane, loading the recording list once
 * from a RecordingStore and keeping all UI state in remembered MutableState objects inside
 * EventListScreen. Records pass through RecordingFilter.matches, are sorted newest first, grouped
 * by day with groupByDay, and narrowed to one day through pickDay and recordsOn. The recording
 * whose id matches the selection, or else the day's first, fills the right-hand pane. The
 * top-level helpers selectItem, toggleEvent and refreshEvents change that state from click
 * handlers, and refreshEvents reloads the whole list after each store change. Thumbnails are
 * shared through one process-wide LruCache.
 */
@file:JvmName("EventListKt")

package app.torvetro.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.provider.Settings
import android.util.LruCache
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.torvetro.arac.byd.YolKamerasi
import calendar.groupByDay
import calendar.pickDay
import calendar.recordsOn
import core.DeviceScanner
import core.PublicFolder
import core.Recording
import core.RecordingFilter
import core.RecordingSettings
import core.RecordingStore
import core.VehicleLink
import core.markNow
import app.input.localize
import app.climate.theme.danger
import app.climate.theme.textMuted
import icons.BulkIcon
import icons.DeleteIcon
import icons.MarkIcon
import icons.PlayIcon
import icons.ShieldIcon
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lang.currentLanguage

/**
 * Chip keys in display order; each one also forms the localize key "kf.<key>", and "byd" is
 * appended to this list only while recordsOpen is true.
 */
@JvmField
val statusFilters: List<String> =
    listOf("hepsi", "korunan", "aniFren", "nobet", "elle", "surekli")

/**
 * Sub-chips shown only under the "nobet" filter; the chosen key is stored in searchText and
 * becomes part of the filter string, for example "nobet:kisi".
 */
val objectTypes: List<String> = listOf(
    "kisi",
    "hayvan",
    "arac",
    "hareket"
)

/**
 * With LruCache's default sizeOf of 1 per entry, this holds at most 90 bitmaps and evicts the
 * least recently used one, keyed by recording id.
 */
val thumbnailCache: LruCache<String, Bitmap> = LruCache<String, Bitmap>(90)

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EventListScreen(topluAc: () -> Unit) {
    val colors: AppColorSet = LocalAppColors.current
    val context: Context = LocalContext.current
    // Stays empty until the first LaunchedEffect finishes loading, so the first frames show the
    // empty-day message.
    val records: MutableState<List<Recording>> = remember { mutableStateOf(emptyList()) }
    // Null until the load effect creates the store; refreshEvents returns early while it is null,
    // so protect or delete taps made before that point do nothing.
    val stores: MutableState<RecordingStore?> = remember { mutableStateOf(null) }
    val selectedFilter: MutableState<String> = remember { mutableStateOf("hepsi") }
    val searchText: MutableState<String> = remember { mutableStateOf("") }
    // Null means "no explicit choice"; the chosen recording then falls back to the first of the
    // current day.
    val selectedEventId: MutableState<String?> = remember { mutableStateOf(null) }
    // Holds (recording id, new protected flag) after a protect toggle; the message under the
    // actions appears only while its id equals the chosen recording's id.
    val selectedItem: MutableState<Pair<String, Boolean>?> = remember { mutableStateOf(null) }
    // Id waiting for the second delete tap; only one recording can be armed at a time.
    val pendingDelete: MutableState<String?> = remember { mutableStateOf(null) }
    val errorMessage: MutableState<String?> = remember { mutableStateOf(null) }
    // Any non-null id opens RecordingPlayerDialog at the end of the screen; the dialog's close
    // callback sets it back to null.
    val playingEventId: MutableState<String?> = remember { mutableStateOf(null) }
    val scope: CoroutineScope = rememberCoroutineScope()
    val config by RecordingSettings.state.collectAsState()
    val vehicle by VehicleLink.state.collectAsState()
    val scan by DeviceScanner.scan.collectAsState()
    val hasCamera = scan.devices.any { YolKamerasi.kodMu(it.code) }
    // Both conditions are needed: with lastSeenAt at 0 the extra "byd" chip stays hidden even if a
    // matching camera was scanned.
    val recordsOpen = vehicle.lastSeenAt > 0L && (hasCamera || vehicle.hasDashcam)

    // Computed once on first composition and recomputed only when the settings activity returns
    // through the launcher below.
    var needsPermission by remember {
        mutableStateOf(PublicFolder.isSupported() && !PublicFolder.hasAccess(context))
    }
    val folderStatus by PublicFolder.status.collectAsState()
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        needsPermission = PublicFolder.isSupported() && !PublicFolder.hasAccess(context)
    }
    // Keyed on Unit, so the store is created and listed once per entry into composition; list()
    // runs on the IO dispatcher.
    LaunchedEffect(Unit) {
        val store = RecordingStore(context)
        stores.value = store
        records.value = withContext(Dispatchers.IO) { store.list() }
    }
    // A pending delete confirmation expires on its own
    LaunchedEffect(pendingDelete.value) {
        if (pendingDelete.value != null) {
            delay(3000)
            pendingDelete.value = null
        }
    }
    // Only "nobet" with a chosen object type builds a combined key, e.g. "nobet" plus "arac" gives
    // "nobet:arac"; every other filter, or "nobet" with an empty search, passes its key unchanged.
    val filterText = if (selectedFilter.value == "nobet" && searchText.value
            .isNotEmpty()
    ) "nobet:" + searchText.value else selectedFilter.value
    // Recomputed whenever the records, the filter string or the selected item changes; the
    // selected item's id is passed to the matcher as its third argument.
    val events = remember(
        records.value,
        filterText,
        selectedItem.value
    ) {
        records.value.filter { event ->
            RecordingFilter.matches(
                filterText,
                event,
                selectedItem.value?.first
            )
        }.sortedWith(compareByDescending { it.time })
    }
    val zone: ZoneId = remember { ZoneId.systemDefault() }
    // Day groups are rebuilt from the filtered events in the device zone; pickDay then picks a
    // date from the user's choice and the available days.
    val days = remember(events) { groupByDay(events, zone) }
    val selectedDate: MutableState<LocalDate?> = remember { mutableStateOf(null) }
    val date = pickDay(selectedDate.value, days)
    val dayEvents = remember(events, date) { recordsOn(events, date, zone) }
    // Null only when the chosen day has no events; an id from another day or filter is ignored,
    // not kept.
    val chosen = dayEvents.firstOrNull { event -> event.id == selectedEventId.value }
        ?: dayEvents.firstOrNull()
    // Both formats are rebuilt when the current language changes so month names follow its locale.
    val dateFormat: DateFormat = remember(currentLanguage()) {
        SimpleDateFormat(withTime("d MMM"), currentLanguage().locale)
    }
    val shortFormat: DateFormat = remember(currentLanguage()) {
        SimpleDateFormat("d MMM", currentLanguage().locale)
    }
    // Shared by both layouts; every filter tap also clears the object-type search, the selection
    // and the protect message, so ids from the old filter are not kept.
    val header: @Composable () -> Unit = {
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            val filters = if (recordsOpen) statusFilters + "byd" else statusFilters
            for (filter in filters) {
                SelectChip(
                    text = localize("kf.$filter"),
                    selected = selectedFilter.value == filter,
                    onClick = {
                        selectedFilter.value = filter
                        searchText.value = ""
                        selectedEventId.value = null
                        selectedItem.value = null
                    }
                )
            }
        }
    }
    val hasByd = selectedFilter.value == "byd"
    // The "byd" panel replaces the whole layout and returns early; if recordsOpen turns false
    // while "byd" is selected, the normal layout is shown with "byd" as the filter string.
    if (hasByd && recordsOpen) {
        Column(modifier = Modifier.fillMaxSize()) {
            header()
            BydRecordingsPanel(modifier = Modifier.padding(top = 14.dp).weight(1f))
        }
        return
    }
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.spacedBy(28.dp)
    ) {
        Column(modifier = Modifier.weight(1.15f).fillMaxHeight()) {
            header()
            if (selectedFilter.value == "nobet") {
                Row(
                    modifier = Modifier.padding(top = 10.dp).horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    for (kind in objectTypes) {
                        SelectChip(
                            text = localize("kk.alt.$kind"),
                            selected = searchText.value == kind,
                            onClick = {
                                searchText.value = kind
                                selectedEventId.value = null
                                selectedItem.value = null
                            }
                        )
                    }
                }
            }
            // The day row is hidden with zero or one day, since there would be nothing to switch
            // between.
            if (days.size >= 2) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 10.dp)
                        .horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Selected when pickDay yields no date; its count is the total of filtered
                    // events across all days, not the day count.
                    SelectChip(
                        text = "${localize("kr.tumGunler")} \u00b7 ${events.size}",
                        selected = date == null,
                        onClick = {
                            selectedDate.value = null
                            selectedEventId.value = null
                            selectedItem.value = null
                        }
                    )
                    // Today and yesterday get localized keys "bk.bugun" and "bk.dun"; any other
                    // day is formatted with shortFormat.
                    val today = LocalDate.now(zone)
                    for (day in days) {
                        val dayKey = when (day.date) {
                            today -> "bugun"
                            today.minusDays(1L) -> "dun"
                            else -> null
                        }
                        val label = dayKey?.let { localize("bk.$it") }
                            ?: shortFormat.format(Date.from(day.date.atStartOfDay(zone).toInstant()))
                        SelectChip(
                            text = "$label \u00b7 ${day.count}",
                            selected = day.date == date,
                            onClick = {
                                selectedDate.value = day.date
                                selectedEventId.value = null
                                selectedItem.value = null
                            }
                        )
                    }
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 14.dp, bottom = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = localize("kr.adet", "n" to dayEvents.size),
                    modifier = Modifier.weight(1f),
                    style = textStyle(17).copy(color = Color(colors.textSecondary.toULong()))
                )
                // markNow's result replaces the message; since errorMessage is nullable, a null
                // result clears any earlier message.
                ActionButton(
                    text = localize("kr.isaretle"),
                    icon = MarkIcon,
                    onClick = { scope.launch { errorMessage.value = markNow(context) } }
                )
                Spacer(modifier = Modifier.size(10.dp))
                ActionButton(text = localize("kr.toplu"), icon = BulkIcon, onClick = topluAc)
            }
            val message = errorMessage.value
            if (message != null) {
                Text(
                    text = message,
                    modifier = Modifier.padding(start = 8.dp, bottom = 10.dp),
                    style = textStyle(17).copy(color = Color(colors.textSecondary.toULong()))
                )
            }
            // This note appears only when the saved mode is "aniFren" and the filter is "hepsi" or
            // "surekli".
            if (config.mode == "aniFren" &&
                (selectedFilter.value == "hepsi" || selectedFilter.value == "surekli")
            ) {
                Text(
                    text = localize("kr.aniFrenNot"),
                    modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 10.dp),
                    style = textStyle(16).copy(color = colors.danger)
                )
            }
            // Both checks must fail for the row to show: the locally computed needsPermission and
            // the shared folder status.
            if (needsPermission && !folderStatus.granted) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 8.dp, bottom = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = localize("kr.izinNot"),
                        modifier = Modifier.weight(1f),
                        style = textStyle(16).copy(color = Color(colors.textSecondary.toULong()))
                    )
                    Spacer(modifier = Modifier.size(10.dp))
                    // The result callback does not read the returned data; it only checks access
                    // again so the row hides after permission is granted.
                    ActionButton(
                        text = localize("kr.izinVer"),
                        onClick = {
                            launcher.launch(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
                        }
                    )
                }
            }
            if (dayEvents.isEmpty()) {
                Box(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = localize("kr.bos"),
                        style = textStyle(20).copy(color = Color(colors.textSecondary.toULong()))
                    )
                }
            } else {
                // Grid items are keyed by recording id, so a tile keeps its remembered thumbnail
                // state when the list reorders or shrinks after a reload.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    contentPadding = PaddingValues(30.dp),
                    verticalArrangement = Arrangement.spacedBy(14.dp),
                    horizontalArrangement = Arrangement.spacedBy(14.dp)
                ) {
                    items(dayEvents, key = { it.id }) { event ->
                        val isChosen = event.id == chosen?.id
                        Column(
                            modifier = Modifier.clip(RoundedCornerShape(14.dp)).clickable {
                                // Two-step interaction: the first tap on a tile selects it, and a
                                // tap on the tile that is already chosen starts playback.
                                if (isChosen) {
                                    playingEventId.value = event.id
                                } else {
                                    selectItem(selectedEventId, selectedItem, event.id)
                                }
                            }
                        ) {
                            // 1.7777778 is 16 divided by 9, the frame ratio used for both the grid
                            // tiles and the large preview.
                            Box(modifier = Modifier.fillMaxWidth().aspectRatio(1.7777778f).background(Color.Black)) {
                                EventThumbnail(event)
                            }
                            Text(
                                text = dateFormat.format(Date(event.time)),
                                style = textStyle(14).copy(
                                    color = Color((if (isChosen) colors.textPrimary else colors.textSecondary).toULong())
                                )
                            )
                        }
                    }
                }
            }
        }
        Column(
            modifier = Modifier.weight(1f).fillMaxHeight()
                .verticalScroll(rememberScrollState()).padding(bottom = 30.dp)
        ) {
            if (chosen == null) {
                Text(
                    text = localize("kr.secin"),
                    modifier = Modifier.padding(top = 60.dp),
                    style = textStyle(20).copy(color = Color(colors.textSecondary.toULong()))
                )
            } else {
                Box(
                    modifier = Modifier.fillMaxWidth().aspectRatio(1.7777778f)
                        .clip(RoundedCornerShape(24.dp))
                        .background(Color.Black)
                        .clickable(role = Role.Button) { playingEventId.value = chosen.id },
                    contentAlignment = Alignment.Center
                ) {
                    // Keying the thumbnail by id gives each chosen recording fresh remembered
                    // state instead of reusing the slot of the previous one.
                    key(chosen.id) {
                        EventThumbnail(chosen)
                    }
                    Box(
                        modifier = Modifier.size(104.dp).clip(CircleShape)
                            .background(Color.White.copy(alpha = 0.92f)),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = PlayIcon,
                            contentDescription = localize("km.oynat"),
                            modifier = Modifier.size(44.dp),
                            tint = Color.Black
                        )
                    }
                    // The duration label is placed at the bottom-right corner over the preview on
                    // a translucent black pill.
                    Text(
                        text = formatDuration(chosen.duration),
                        modifier = Modifier.align(Alignment.BottomEnd).padding(12.dp)
                            .clip(CircleShape).background(Color(0x99000000))
                            .padding(horizontal = 10.dp, vertical = 3.dp),
                        style = textStyle(16, 500).copy(color = Color.White)
                    )
                }
                // Recordings marked as not playable still show a preview and can still be opened,
                // with this error text added below.
                if (!chosen.playable) {
                    Text(
                        text = localize("dc.hata"),
                        modifier = Modifier.padding(start = 6.dp, top = 8.dp),
                        style = textStyle(16).copy(color = colors.danger)
                    )
                }
                Text(
                    text = dateFormat.format(Date(chosen.time)),
                    modifier = Modifier.padding(top = 18.dp),
                    style = textStyle(30, 400, -0.02f).copy(color = Color(colors.textPrimary.toULong()))
                )
                FlowRow(
                    modifier = Modifier.padding(top = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    showBadge(chosen.file.name, colors.textMuted)
                }
                if (chosen.reasons.isNotEmpty()) {
                    SectionTitle(localize("kr.neden"))
                    ChipFlow {
                        for (reason in chosen.reasons) {
                            Text(text = reason)
                        }
                    }
                }
                Row(
                    modifier = Modifier.padding(top = 22.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Label follows the current flag; toggleEvent flips it and records the outcome
                    // for the message shown below.
                    ActionButton(
                        text = localize(if (chosen.isProtected) "km.korumaKaldir" else "km.koru"),
                        icon = ShieldIcon,
                        onClick = {
                            toggleEvent(selectedEventId, selectedItem, scope, stores, records, chosen)
                        }
                    )
                    ActionButton(
                        text = localize(if (pendingDelete.value == chosen.id) "km.silOnay" else "km.sil"),
                        icon = DeleteIcon,
                        destructive = true,
                        onClick = {
                            // First tap asks for confirmation, second tap deletes
                            if (pendingDelete.value == chosen.id) {
                                // Clearing the selection before the reload lets the chosen item
                                // fall back to the newest remaining recording of the day.
                                pendingDelete.value = null
                                selectedEventId.value = null
                                selectedItem.value = null
                                refreshEvents(scope, stores, records) { it.delete(chosen) }
                            } else {
                                pendingDelete.value = chosen.id
                            }
                        }
                    )
                }
                // takeIf hides the protect outcome unless it belongs to the recording shown now.
                val result = selectedItem.value?.takeIf { it.first == chosen.id }
                if (result != null) {
                    Text(
                        text = localize(if (result.second) "kr.korundu" else "kr.korumaKalkti"),
                        modifier = Modifier.padding(start = 6.dp, top = 12.dp),
                        style = textStyle(16).copy(color = Color(colors.textSecondary.toULong()))
                    )
                }
                // folderOf may return null, in which case the location falls back to the path
                // check below.
                val folder = PublicFolder.folderOf(chosen)
                // A public folder path wins. Otherwise a path containing "/.torvetro/" means the
                // buffer, and anything else is app storage. invariantSeparatorsPath uses '/' on
                // every platform, so the check matches.
                val where = folder?.let { localize("kr.klasorde", "yol" to it) }
                    ?: localize(
                        if (chosen.file.absoluteFile.invariantSeparatorsPath.contains("/.torvetro/")) "kr.tampon"
                        else "kr.uygulamada"
                    )
                Text(
                    text = where,
                    modifier = Modifier.padding(start = 6.dp, top = 16.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = textStyle(14).copy(color = colors.textMuted)
                )
            }
        }
    }
    // The dialog gets the current day's list plus the playing id; its protect and delete callbacks
    // reuse the same helpers as the side pane, but deleting from the dialog does not need a
    // confirmation tap.
    val playing = playingEventId.value
    if (playing != null) {
        RecordingPlayerDialog(
            dayEvents,
            playing,
            { playingEventId.value = null },
            { event -> toggleEvent(selectedEventId, selectedItem, scope, stores, records, event) },
            { event ->
                selectedEventId.value = null
                selectedItem.value = null
                refreshEvents(scope, stores, records) { it.delete(event) }
            }
        )
    }
}

/** The thumbnail of one recorded part (ComposeDispatchLambda kind 8): [EventThumbnail] of its recording. */
@Composable
fun EventThumbnail(part: app.recording.RecordedPart) {
    // Wraps the part in a Recording so it goes through the same cache and loading path.
    EventThumbnail(Recording(part))
}

@Composable
fun EventThumbnail(event: Recording) {
    // A cached bitmap is drawn on the first frame, before any loading starts.
    val cached = thumbnailCache.get(event.id)
    val bitmap = cached?.asImageBitmap()
    // Keyed by id, so the frame is loaded again on the IO dispatcher whenever a new id is shown; a
    // null decode leaves the initial value, and nothing is drawn if that was null too.
    val image = produceState(bitmap, event.id) {
        val loaded = withContext(Dispatchers.IO) {
            ThumbnailUtils.createVideoThumbnail(event.file.path, MediaStore.Images.Thumbnails.MINI_KIND)
        }
        if (loaded != null) {
            thumbnailCache.put(event.id, loaded)
            value = loaded.asImageBitmap()
        }
    }.value
    if (image != null) {
        Image(
            bitmap = image,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Runs a store change and then reloads the full list, in that order on one IO coroutine, so the
 * reload sees the change; nothing happens while the store is still null.
 */
fun refreshEvents(
    scope: CoroutineScope,
    store: MutableState<RecordingStore?>,
    records: MutableState<List<Recording>>,
    onFinish: (RecordingStore) -> Unit
) {
    val value: RecordingStore = store.value ?: return
    scope.launch(Dispatchers.IO) {
        onFinish(value)
        records.value = value.list()
    }
}

/**
 * Flips a recording's protection and remembers the outcome for the detail message; for an already
 * protected recording keep is false, so the message key becomes "kr.korumaKalkti".
 */
fun toggleEvent(
    selected: MutableState<String?>,
    selectedItem: MutableState<Pair<String, Boolean>?>,
    scope: CoroutineScope,
    store: MutableState<RecordingStore?>,
    records: MutableState<List<Recording>>,
    event: Recording
) {
    val keep = !event.isProtected
    val id: String = event.id
    // selectItem may clear selectedItem, so the new pair is written only after it; the other order
    // would make the message vanish at once.
    selectItem(selected, selectedItem, id)
    selectedItem.value = Pair(id, keep)
    refreshEvents(
        scope,
        store,
        records
    ) { it.setProtected(event, keep) }
}

/**
 * Selects an id and drops the protect message when it belongs to a different id; reselecting the
 * same id keeps it.
 */
fun selectItem(
    selected: MutableState<String?>,
    selectedItem: MutableState<Pair<String, Boolean>?>,
    value: String
) {
    selected.value = value
    val current = selectedItem.value
    if (value != current?.first) {
        selectedItem.value = null
    }
}

/**
 * Draws a single-line pill whose background is the text color at 14% opacity.
 */
@Composable
fun showBadge(
    text: String,
    color: Color
) {
    Text(
        text = text,
        modifier = Modifier.clip(CircleShape).background(color.copy(alpha = 0.14f))
            .padding(horizontal = 12.dp, vertical = 1.5.dp),
        maxLines = 1,
        style = textStyle(15, 500).copy(color = color)
    )
}

/** [EventListScreen] as CameraScreenContent 5 calls it: (changed, composer, topluAc). */
fun EventListScreen(changed: Int, composer: androidx.compose.runtime.Composer, topluAc: () -> Unit) =
    app.torvetro.ui2.composeWith(composer) { EventListScreen(topluAc) }

/**
 * [selectItem] for a value that may be null (CameraStateActions kind 5 passes null): [selected] takes [value],
 * and the protect/unprotect message is dropped unless it belongs to that same id, so null clears both.
 */
fun resetStates(
    selected: MutableState<String?>,
    selectedItem: MutableState<Pair<String, Boolean>?>,
    value: String?
) {
    selected.value = value
    // Example: with value null and a message for "a", null differs from "a" and the message is
    // cleared; with no message both sides are null and nothing changes.
    if (value != selectedItem.value?.first) {
        selectedItem.value = null
    }
}
