/*
 * Shows stored recordings grouped by day. loadRecordings scans storage through StorageCleaner off
 * the main thread and returns either a Blocked state or a Ready state whose days and recordings
 * are sorted newest first. renderScreen holds that state and the id of the recording being played,
 * and passes it to renderLayout, which draws a spinner, a blocked message, or two panes: day
 * chips, a tile grid and a detail view of one recording. Day and recording selection live inside
 * renderLayout; a play request goes back up through onPlay, and renderScreen then opens
 * VideoPlayerDialog over the recordings that are not being written. Thumbnails share one LRU
 * bitmap cache and a dispatcher limited to two parallel loads.
 */
@file:JvmName("RecordingsScreen")

package app.torvetro.ui

import android.content.Context
import android.graphics.Bitmap
import android.util.LruCache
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
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.recording.ScreenState
import app.recording.BlockedState
import app.recording.DayLog
import app.recording.RecordingSession
import app.recording.FileEntry
import app.recording.RecorderStatus
import app.recording.StorageCleaner
import app.recording.SettingsStore
import app.i18n.AppLanguages
import app.input.localize
import app.time.timePattern
import app.time.dateTimePattern
import app.util.formatNanos
import app.util.formatNumberWithUnit
import app.climate.theme.sdp
import app.climate.theme.playIcon
import app.climate.theme.emptyFolderIcon
import app.climate.theme.warningIcon
import app.climate.theme.accent
import app.climate.theme.surface
import app.climate.theme.text
import app.climate.theme.textMuted
import app.climate.theme.textSecondaryColor
import app.climate.theme.warning

/**
 * LruCache counts entries here because sizeOf is not overridden, so at most 90 bitmaps are kept
 * and the least recently used one is evicted first. It is top level, so entries outlive the screen
 * for the life of the process.
 */
@JvmField
val bitmapCache = LruCache<String, Bitmap>(90)

/**
 * At most two thumbnail loads run at once, on threads borrowed from the IO pool, so a quickly
 * scrolled grid cannot start an unbounded number of decodes.
 */
val thumbnailDispatcher = Dispatchers.IO.limitedParallelism(2)

/**
 * Pill-shaped label whose background is the same colour at 14% opacity, with the text in the full
 * colour.
 */
@Composable
fun renderBadge(text: String, color: Color) {
    // clip comes before background so the tint is round, and the padding comes after it so the
    // space sits inside the pill.
    Text(
        text,
        Modifier.clip(CircleShape)
            .background(color.copy(alpha = 0.14f))
            .padding(horizontal = 12.sdp, vertical = 4.sdp),
        maxLines = 1,
        style = textStyle(15, 500).copy(color = color),
    )
}

/**
 * Draws the page for one ScreenState. Its only state is the chosen day and recording, which
 * resolve to sensible defaults when nothing is chosen or the choice has vanished. today drives
 * only the "bugun"/"dun" chip labels, so passing a fixed date makes those labels predictable. The
 * OptIn is needed for FlowRow.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun renderLayout(
    page: ScreenState,
    status: RecorderStatus,
    recordingEnabled: Boolean,
    segmentLength: Int,
    modifier: Modifier,
    hideThumbnails: Boolean = false,
    today: LocalDate = LocalDate.now(),
    onPlay: (RecordingSession) -> Unit,
) {
    // Theme colours come from the LocalAppColors composition local.
    val colors = LocalAppColors.current
    when (page) {
        ScreenState.Loading -> {
            Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.sdp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    CircularProgressIndicator(Modifier.size(32.sdp), color = colors.accent, strokeWidth = 3.dp)
                    Text(localize("bk.yukleniyor"), style = textStyle(20).copy(color = colors.accent))
                }
            }
        }
        is ScreenState.Blocked -> renderBlocked(page.reason, modifier)
        is ScreenState.Ready -> {
            // These remembered values are not keyed on page, so a new Ready list keeps the old
            // choice. The lookups below fall back when the chosen date or id is no longer present.
            var selectedDate by remember { mutableStateOf<LocalDate?>(null) }
            var selectedId by remember { mutableStateOf<String?>(null) }
            val days = page.days
            // Days arrive newest first. With days for today and yesterday and nothing chosen, the
            // fallback picks today.
            val day = days.firstOrNull { it.date == selectedDate } ?: days.firstOrNull()
            // A Ready state with no days draws nothing at all.
            if (day == null) return
            // The chosen recording, else the first one that is no longer being written.
            val record = day.records.firstOrNull { it.id == selectedId }
                ?: day.records.firstOrNull { !it.writing }
                ?: day.records.first()
            // Rebuilt only when the current language changes, so the month abbreviations follow
            // that language's locale.
            val dateFormat: DateFormat = remember(AppLanguages.current()) {
                SimpleDateFormat("d MMM", AppLanguages.current().locale)
            }
            val timeFormat = remember(AppLanguages.current()) {
                SimpleDateFormat(timePattern(withSeconds = true), AppLanguages.current().locale)
            }
            Row(
                modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy(28.sdp),
                verticalAlignment = Alignment.Top,
            ) {
                Column(Modifier.weight(1.15f).fillMaxHeight()) {
                    Row(
                        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(10.sdp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        for (dayLog in days) {
                            // Today and the day before get fixed localized labels. Any older day
                            // falls through to the "d MMM" date format.
                            val anchorLabel = when (dayLog.date) {
                                today -> "bugun"
                                today.minusDays(1) -> "dun"
                                else -> null
                            }
                            // The LocalDate becomes a Date at the start of that day in the system
                            // zone. DateFormat formats in the same default zone, so the printed
                            // day matches.
                            val dayLabel = anchorLabel?.let { localize("bk.$it") }
                                ?: dateFormat.format(Date.from(dayLog.date.atStartOfDay(ZoneId.systemDefault()).toInstant()))
                            // The chip label is the day text plus the recording count. The
                            // highlighted chip is the resolved day, so the newest chip shows as
                            // selected before any tap. Tapping clears selectedId so the new day
                            // picks its own default recording.
                            SelectableChip(
                                "$dayLabel · ${dayLog.records.size}",
                                dayLog.date == day.date,
                                onClick = {
                                    selectedDate = dayLog.date
                                    selectedId = null
                                },
                            )
                        }
                    }
                    // Durations and sizes are summed over the whole day. Estimated durations are
                    // included, and recordings with no known duration add zero.
                    Text(
                        localize(
                            "bk.gunOzet",
                            "n" to day.records.size,
                            "sure" to formatNanos(day.records.sumOf { it.durationMs }),
                            "boyut" to formatSize(day.records.sumOf { it.file.sizeBytes }),
                        ),
                        Modifier.padding(start = 8.sdp, top = 14.sdp, bottom = 12.sdp),
                        style = textStyle(17).copy(color = colors.textSecondaryColor),
                    )
                    // Three fixed columns. weight(1f) gives the grid all the height left after the
                    // chips and the summary line.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(3),
                        modifier = Modifier.weight(1f).fillMaxWidth(),
                        contentPadding = PaddingValues(30.sdp),
                        verticalArrangement = Arrangement.spacedBy(14.sdp),
                        horizontalArrangement = Arrangement.spacedBy(14.sdp),
                    ) {
                        // Items are keyed by id so tiles keep their state when the list changes.
                        // selected compares against the resolved record, so the fallback choice is
                        // highlighted too.
                        items(day.records, key = { it.id }) { item ->
                            RecordingTile(
                                item,
                                selected = item.id == record.id,
                                colors = colors,
                                timeFormat = timeFormat,
                                hideThumbnails = hideThumbnails,
                                onSelect = { selectedId = item.id },
                                onPlay = onPlay,
                            )
                        }
                    }
                }
                // The detail pane scrolls on its own and is slightly narrower than the list pane
                // (weight 1 against 1.15).
                Column(
                    Modifier.weight(1f)
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState())
                        .padding(bottom = 30.sdp),
                ) {
                    // A 16:9 black frame. clip comes before background and clickable so both the
                    // fill and the ripple are rounded. Clicks are disabled while the recording is
                    // still being written.
                    Box(
                        Modifier.fillMaxWidth()
                            .aspectRatio(16f / 9f)
                            .clip(RoundedCornerShape(24.sdp))
                            .background(Color.Black)
                            .clickable(enabled = !record.writing, role = Role.Button) { onPlay(record) },
                        contentAlignment = Alignment.Center,
                    ) {
                        if (!hideThumbnails) {
                            // key(record.id) gives each recording its own composition group, so
                            // renderThumbnail starts from a fresh initial value and does not carry
                            // over the previous recording's bitmap.
                            key(record.id) {
                                renderThumbnail(record)
                            }
                        }
                        // The play button appears only when the frame is clickable, that is, when
                        // the recording is finished.
                        if (!record.writing) {
                            Box(
                                Modifier.size(104.sdp)
                                    .clip(CircleShape)
                                    .background(Color.White.copy(alpha = 0.92f)),
                                contentAlignment = Alignment.Center,
                            ) {
                                Icon(playIcon, localize("km.oynat"), Modifier.size(44.sdp), tint = Color.Black)
                            }
                        }
                        // Duration pill in the bottom-right corner. It shows "≈" for estimates or
                        // the "bk.sureYok" text when the duration is unknown.
                        renderSubtitle(formatDuration(record), Modifier.align(Alignment.BottomEnd).padding(4.sdp))
                    }
                    if (record.writing) {
                        Text(
                            localize("bk.kaydediliyorNot"),
                            Modifier.padding(start = 6.sdp, top = 8.sdp),
                            style = textStyle(16).copy(color = colors.warning),
                        )
                    }
                    // Remembered in this column and, like the other formats, rebuilt only on a
                    // language change.
                    val dateTimeFormat: DateFormat = remember(AppLanguages.current()) {
                        SimpleDateFormat(dateTimePattern("d MMM", withSeconds = true), AppLanguages.current().locale)
                    }
                    // The heading uses the file's start time (startMs), not its modification time.
                    Text(
                        dateTimeFormat.format(Date(record.file.startMs)),
                        Modifier.padding(top = 18.sdp),
                        style = displayTextStyle(-0.02f, 30, 400).copy(color = colors.text),
                    )
                    // FlowRow wraps the duration and size badges onto a second line when the pane
                    // is narrow.
                    FlowRow(
                        Modifier.padding(top = 8.sdp),
                        horizontalArrangement = Arrangement.spacedBy(8.sdp),
                        verticalArrangement = Arrangement.spacedBy(6.sdp),
                    ) {
                        renderBadge(formatDuration(record), colors.accent)
                        renderBadge(formatSize(record.file.sizeBytes), colors.textSecondaryColor)
                    }
                    // The location text joins a fixed prefix with the file name. It is cut with an
                    // ellipsis after two lines.
                    Text(
                        localize("bk.konum", "yol" to "Recorder/Normal/" + record.file.file.name),
                        Modifier.padding(start = 6.sdp, top = 16.sdp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = textStyle(14).copy(color = colors.textMuted),
                    )
                    // Recorder status and settings are shown under the details, whichever
                    // recording is chosen.
                    InfoCard(Modifier.padding(top = 22.sdp)) {
                        RecorderStatusCard(status, recordingEnabled, segmentLength)
                    }
                }
            }
        }
    }
}

/**
 * Entry point of the screen. It gathers recorder status and settings from shared flows, loads the
 * recordings once, and owns playback.
 */
@Composable
fun renderScreen(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // collectAsState recomposes the screen whenever StorageCleaner publishes a new recorder
    // status.
    val status by StorageCleaner.recorderStatus.collectAsState()
    val settings by SettingsStore.settings.collectAsState()
    var page by remember { mutableStateOf<ScreenState>(ScreenState.Loading) }
    var playingId by remember { mutableStateOf<String?>(null) }
    // With Unit as the key, the load runs once per entry into composition, so the list does not
    // refresh while the screen stays shown. It runs on Dispatchers.IO because loadRecordings lists
    // directories and reads files.
    LaunchedEffect(Unit) {
        page = withContext(Dispatchers.IO) { loadRecordings(context) }
    }
    val ready = page as? ScreenState.Ready
    // Recordings still being written cannot be played back yet.
    val playable = remember(ready) {
        (ready?.days ?: emptyList()).flatMap { it.records }.filter { !it.writing }
    }
    renderLayout(
        page,
        status,
        settings.recordingEnabled,
        StorageCleaner.segmentMinutes(settings.segmentDuration),
        modifier,
        onPlay = { playingId = it.id },
    )
    // Copied into a local val so the null check can smart-cast, which a delegated var does not
    // allow.
    val playing = playingId
    if (playing != null) {
        // Dismissing clears the id, which removes the dialog on the next recomposition.
        VideoPlayerDialog(playing, playable, onDismiss = { playingId = null })
    }
}

/**
 * Shows one recording's thumbnail, reusing a cached bitmap or loading one in the background.
 */
@Composable
fun renderThumbnail(record: RecordingSession) {
    // Size and modification time are part of the key so a rewritten file gets a fresh thumbnail.
    val cacheKey = record.id + "|" + record.file.sizeBytes + "|" + record.file.modifiedMs
    // A synchronous cache lookup on each composition. A hit seeds produceState, so the image
    // appears in the first frame with no load.
    val cached = bitmapCache.get(cacheKey)?.asImageBitmap()
    // The producer coroutine restarts whenever cacheKey changes. For example, "id|2048|5000"
    // becomes "id|4096|7000" once the file grows.
    val image by produceState<ImageBitmap?>(cached, cacheKey) {
        // A load happens only when the state is still empty. A cache hit has already filled it.
        if (value == null) {
            // Runs on the two-thread dispatcher. A null result is not cached, so the image stays
            // blank and a later fresh composition tries again.
            val bitmap = withContext(thumbnailDispatcher) { StorageCleaner.loadThumbnail(record.file) }
            if (bitmap != null) {
                // Cached before it is shown, so other tiles or the detail view asking for the same
                // key find it.
                bitmapCache.put(cacheKey, bitmap)
                value = bitmap.asImageBitmap()
            }
        }
    }
    // Nothing is drawn until a bitmap exists. A recording still being written is drawn at half
    // opacity.
    image?.let {
        Image(
            it,
            null,
            Modifier.fillMaxSize().alpha(if (record.writing) 0.5f else 1f),
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Full-screen message for a Blocked state. BOS gets the empty-folder icon and every other reason
 * the warning icon. The text key is "bk.engel." followed by the enum name, and only OKUNAMIYOR
 * adds the help card.
 */
@Composable
fun renderBlocked(reason: BlockedState, modifier: Modifier) {
    val colors = LocalAppColors.current
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            Modifier.widthIn(max = 760.sdp),
            verticalArrangement = Arrangement.spacedBy(18.sdp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                Modifier.size(88.sdp).clip(CircleShape).background(colors.surface),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    if (reason == BlockedState.BOS) emptyFolderIcon else warningIcon,
                    null,
                    Modifier.size(40.sdp),
                    tint = colors.accent,
                )
            }
            Text(
                localize("bk.engel." + reason.name),
                textAlign = TextAlign.Center,
                style = textStyle(22).copy(color = colors.heading),
            )
            if (reason == BlockedState.OKUNAMIYOR) {
                InfoCard {
                    UnreadableStorageHelp()
                }
            }
        }
    }
}

/**
 * Small white label on a translucent pill, used over the thumbnail.
 */
@Composable
@JvmName("renderSubtitle")
fun renderSubtitle(
    text: String,
    modifier: Modifier,
    color: Color = Color(0x99000000),
) {
    // The first padding, before the clip, becomes a margin outside the pill. The second becomes
    // the inner spacing.
    Text(
        text,
        modifier.padding(8.sdp)
            .clip(CircleShape)
            .background(color)
            .padding(horizontal = 8.sdp, vertical = 2.sdp),
        maxLines = 1,
        style = textStyle(14, 500).copy(color = Color.White),
    )
}

/**
 * Blocking scan that must run off the main thread. The checks run in a fixed order, so the first
 * failing one decides the result. No storage roots gives SD_YOK even when directories exist.
 * Directories that exist but yield no files and cannot be listed give OKUNAMIYOR. Listable but
 * empty directories give BOS. Otherwise every file becomes a session, grouped into days.
 */
fun loadRecordings(context: Context): ScreenState {
    val noStorage = StorageCleaner.getStorageRoots(context).isEmpty()
    val directories = StorageCleaner.getRecordingDirs()
    val discoveredFiles = StorageCleaner.getRecordingFiles()
    // A directory that cannot be listed counts as unreadable.
    val isAccessible = discoveredFiles.isNotEmpty() ||
        directories.any { runCatching { it.list() }.getOrNull() != null }
    val blocked = when {
        noStorage -> BlockedState.SD_YOK
        directories.isEmpty() -> BlockedState.KLASOR_YOK
        discoveredFiles.isEmpty() && !isAccessible -> BlockedState.OKUNAMIYOR
        discoveredFiles.isEmpty() -> BlockedState.BOS
        else -> null
    }
    if (blocked != null) return ScreenState.Blocked(blocked)
    val now = System.currentTimeMillis()
    val sessions = if (discoveredFiles.isEmpty()) emptyList<RecordingSession>() else {
        // Maps a file path to an estimated duration. It is used below only for files without a
        // measured one.
        val gaps = StorageCleaner.findShortGaps(discoveredFiles)
        // Newest file by start time, with ties broken by path. This matches the descending sort
        // below, so it is the first session in the list.
        val newestFile = discoveredFiles.maxWith(Comparator { a, b ->
            compareValues(a.startMs, b.startMs).takeIf { it != 0 } ?: compareValues(a.file.path, b.file.path)
        })
        discoveredFiles
            .sortedWith(compareByDescending<FileEntry> { it.startMs }.thenByDescending { it.file.path })
            .map { segment ->
                val measuredMs = StorageCleaner.getCachedVideoInfo(segment)?.durationMs?.takeIf { it > 0L }
                // Without a measured duration, fall back to the estimate derived from the file gaps.
                val estimatedMs = if (measuredMs == null) gaps[segment.file.path] else null
                RecordingSession(
                    file = segment,
                    durationMs = measuredMs ?: estimatedMs ?: 0L,
                    estimated = estimatedMs != null,
                    // The newest file, touched within the last minute, is still being recorded.
                    writing = segment === newestFile && now - segment.modifiedMs in 0L until 60_000L,
                )
            }
    }
    // Sessions are grouped by the local date of their start time. A recording that begins before
    // midnight stays on the earlier day even if it runs past midnight.
    val timeline = ZoneId.systemDefault()
    val logs = sessions
        .groupBy { Instant.ofEpochMilli(it.file.startMs).atZone(timeline).toLocalDate() }
        .map { (date, entries) ->
            DayLog(
                date = date,
                records = entries.sortedWith(
                    compareByDescending<RecordingSession> { it.file.startMs }.thenByDescending { it.file.file.path },
                ),
            )
        }
        .sortedByDescending { it.date }
    return ScreenState.Ready(logs)
}

/**
 * Binary units are used: 1,610,612,736 bytes is 1.5 GiB and prints with one decimal as GB.
 * Anything below 1 GiB prints as whole MB, so 524,288,000 bytes gives 500 MB.
 */
fun formatSize(bytes: Long): String = if (bytes >= GIB) {
    // One decimal for GB.
    "${formatNumberWithUnit(bytes / GIB.toDouble(), decimals = 1, unit = "GB")}"
} else {
    "${formatNumberWithUnit(bytes / MIB.toDouble(), decimals = 0, unit = "MB")}"
}

/**
 * Zero or negative durations show the localized "bk.sureYok" text. Estimated ones get a "≈ "
 * prefix before the formatted value.
 */
fun formatDuration(d: RecordingSession): String = when {
    d.durationMs <= 0L -> localize("bk.sureYok")
    d.estimated -> "≈ ${formatNanos(d.durationMs)}"
    else -> formatNanos(d.durationMs)
}

/**
 * Binary multiples (1024-based) used by formatSize for its threshold and divisors.
 */
private const val GIB = 1024L * 1024 * 1024
private const val MIB = 1024L * 1024

/**
 * [renderScreen] in its compiled restart form, as ComposeScreenRouter 14 calls it (the "kamera" page's
 * body under "km.surusUyari"): changed flags, default mask (bit 0: [modifier] keeps its default), composer.
 */
fun recordingsList(changed: Int, defaults: Int, composer: androidx.compose.runtime.Composer, modifier: Modifier?) =
    app.torvetro.ui2.composeWith(composer) { renderScreen(if (defaults and 1 != 0 || modifier == null) Modifier else modifier) }

/**
 * [renderLayout] with every argument given (LayoutContentLambda restarts it so): the recordings
 * page for [page] and the recorder [status].
 */
@Composable
fun renderContent(
    page: ScreenState,
    status: RecorderStatus,
    recordingEnabled: Boolean,
    segmentLength: Int,
    modifier: Modifier,
    hideThumbnails: Boolean,
    today: LocalDate,
    onPlay: (RecordingSession) -> Unit,
) = renderLayout(page, status, recordingEnabled, segmentLength, modifier, hideThumbnails, today, onPlay)
