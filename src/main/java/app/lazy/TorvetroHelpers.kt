/*
 * Shared top-level helpers: text-selection slicing, character classification, stored JSON
 * settings, decoding of recorded vehicle samples, peer message parsing, and two Compose screens
 * for recent apps. The settings helpers all read and write JSON strings in the "klip_tercihleri"
 * preferences. readPrefsJson and mergeJson feed saveSettingsSection, and the load functions parse
 * the same sections back. resolveLocationStatus is used by zoneStatusJson and isNoRunZone. It
 * shares its cached verdict, last zone and last status key through the volatile top-level fields.
 * buildTelemetryPayload relies on readMeasurement, findSpeedSample and parseLocation to turn raw
 * sample rows into a compact JSON array and a summary.
 */
@file:JvmMultifileClass
@file:JvmName("TorvetroHelpersKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lazy

import app.climate.ui.AnimationRunner
import app.climate.ui.ListItemContent
import app.climate.ui.LoadClimateItems
import app.climate.ui.PulseAnimationBlock
import app.climate.ui.RecentAppsController
import app.climate.ui.RecentItem
import app.climate.ui.SemanticsLabelSetter
import app.climate.ui.StateToggleAction
import app.climate.ui.SwitchCallLambda

import app.common.SemanticsBlock

import app.fonts.PaintCache
import app.fonts.VariationSettingFormatter

import app.logging.DashboardUtils

import app.climate.theme.AppIcons

import app.nobet.NobetEkranKontrol


import app.recording.AnalysisResult
import app.recording.ClipItem
import app.recording.ClipStore
import app.recording.KlipState
import app.recording.DailyCount
import app.recording.DetectionSettings
import app.recording.LocationHolder
import app.recording.LocationSource
import app.recording.MappingFunction
import app.recording.NoLocation
import app.recording.OutsideZone
import app.recording.Rect2
import app.recording.RecordedPart
import app.recording.RectBounds
import app.recording.SafeZone
import app.recording.SafeZoneStatus
import app.recording.SafeZoneStore
import app.recording.SensitivityProfile
import app.recording.Shape
import app.recording.SortComparator


import app.kayit.TextStateHolder

import app.strings.AppStrings

import app.sync.BackupSettings
import app.sync.ChannelClosed
import app.sync.ConnectedEvent
import app.sync.InfoLabelSettings
import app.sync.RequestHolder
import app.sync.RequestStateMarker
import app.sync.RequestStatus
import app.sync.ScreenWarningSettings
import app.sync.ServerError
import app.sync.TalepDurum
import app.sync.TalepKind

import app.telemetry.RecognitionUploader



import app.transfer.DeferredAction
import app.transfer.FeatureFlags
import app.transfer.DistanceSelector
import app.transfer.Group
import app.transfer.IdTag
import app.transfer.PeerMessage
import app.transfer.Stroke
import app.transfer.TextNote

import app.torvetro.arac.gosterge.PackagePolicy
import app.torvetro.arac.servis.TorvetroServisi
import app.torvetro.ui.KartStyles
import app.torvetro.ui.LocalAppColors

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Paint
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.Network
import android.os.SystemClock

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextGranularity
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import java.net.NetworkInterface
import java.nio.ByteBuffer
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap

import kotlin.enums.EnumEntries
import kotlin.enums.EnumEntriesList
import kotlin.jvm.internal.Ref

import org.json.JSONArray
import org.json.JSONObject
import app.climate.theme.border
import app.climate.theme.danger
import app.climate.theme.overlay
import app.climate.theme.surface
import app.climate.theme.text
import app.climate.theme.textMuted

var cachedVector: ImageVector? = null

var cachedGlyph: ImageVector? = null

/**
 * Filled by getLockIcon on its first call and returned as-is afterwards, so the path is built once
 * per process.
 */
var lockIconCache: ImageVector? = null

var cachedSymbol: ImageVector? = null

/**
 * Last verdict of resolveLocationStatus, stamped with SystemClock.elapsedRealtime. A verdict
 * younger than 20 s is returned without reading the location again.
 */
@Volatile
var cachedLocationState: AnalysisResult? = null

/**
 * zoneId of the zone matched on the previous evaluation, or null. That zone gets a 20 m larger
 * radius next time, so a position near its edge does not flip in and out.
 */
@Volatile
var lastZoneName: String? = null

/**
 * Last "state/source" pair that was reported. A telemetry event goes out only when this pair
 * changes.
 */
@Volatile
var lastStatusKey: String? = null

/**
 * Uses selection.min and selection.max, so a selection dragged backwards (start after end) gives
 * the same slice as a forward one. A collapsed cursor gives an empty string.
 */
fun getSelectedText(value: TextFieldValue): AnnotatedString {
    val text = value.annotatedString
    val selection = value.selection
    return text.subSequence(selection.min, selection.max)
}

/**
 * Takes up to count characters after the selection end and stops at the text end. Example: "hello
 * world" with the cursor at 6 and count 20 gives "world".
 */
fun textAfter(value: TextFieldValue, count: Int): AnnotatedString {
    val text = value.annotatedString
    val selection = value.selection
    return text.subSequence(
        selection.max,
        minOf(selection.max + count, value.annotatedString.text.length)
    )
}

/**
 * Takes up to count characters before the selection start and clamps to 0. Example: "hello world"
 * with the cursor at 6 and count 3 takes indices 3 to 6, which is "lo ".
 */
fun textBefore(value: TextFieldValue, count: Int): AnnotatedString {
    val text = value.annotatedString
    val selection = value.selection
    return text.subSequence(maxOf(0, selection.min - count), selection.min)
}

/**
 * Counts parts per calendar day in the given zone. Each grouping key is cast to LocalDate and each
 * count to Int. The result list is then sorted with SortComparator(16).
 */
fun countByDate(parts: List<RecordedPart>, zone: ZoneId): List<DailyCount> {
    val map = eachCount(TextStateHolder(parts, 14, zone))
    val list = ArrayList<DailyCount>(map.size)
    for (entry in map.entries) {
        val date = entry.key as LocalDate
        val count = (entry.value as Number).toInt()
        list.add(DailyCount(date, count))
    }
    return list.sortedWith(SortComparator(16))
}

/**
 * Returns null when the key is absent or the stored string is not valid JSON. The return null
 * inside runCatching leaves the whole function.
 */
fun readPrefsJson(context: Context, key: String): JSONObject? {
    return runCatching {
        val string = context.getSharedPreferences("klip_tercihleri", 0).getString(key, null) ?: return null
        JSONObject(string)
    }.getOrNull()
}

/**
 * Clamps level to 0..2 first, so out-of-range input takes the nearest preset. For example, 5
 * behaves as 2 and -1 behaves as 0. Higher levels give smaller fractions and a smaller final
 * integer (30, 24, 18).
 */
fun sizesForLevel(level: Int): SensitivityProfile {
    val step = level.coerceIn(0, 2)
    return when (step) {
        0 -> SensitivityProfile(0.65f, 0.55f, 0.8f, 30)
        2 -> SensitivityProfile(0.45f, 0.4f, 0.6f, 18)
        else -> SensitivityProfile(0.55f, 0.45f, 0.7f, 24)
    }
}

/**
 * Maps a server reason name to a localization key, or to null when the name is unknown. "cokSik"
 * and "cokIstek" share one key.
 */
fun localizeMessageKey(name: String?): String? {
    return when (name) {
        "kendiAraci" -> "dv.h.kendiAraci"
        "epostaGerekli" -> "dv.h.epostaGerekli"
        "cokSik" -> "dv.h.cokSik"
        "cokIstek" -> "dv.h.cokSik"
        "talepVar" -> "dv.h.talepVar"
        "lisansGecersiz" -> "dv.h.lisansGecersiz"
        "kodGecersiz" -> "dv.h.kodGecersiz"
        else -> null
    }
}

/**
 * Character.getType returns a java.lang.Character general category. The seven values tested are
 * the punctuation categories: dash, start, end, connector, other, initial quote and final quote.
 */
fun isPunctuationChar(code: Int): Boolean {
    val type = Character.getType(code)
    return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
}

/**
 * Same test as isPunctuationChar, kept as a separate entry point.
 */
fun isPunctuationCodePoint(code: Int): Boolean {
    val type = Character.getType(code)
    return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
}

fun isDebugEnabled(): Boolean {
    return FeatureFlags.isEnabled()
}

/**
 * Character.isWhitespace leaves out the no-break space U+00A0 (160), so it is added here.
 */
fun isSpaceChar(code: Int): Boolean {
    return Character.isWhitespace(code) || code == 160
}

/**
 * Accepts whitespace that stays on the line. It rejects the Unicode line-separator and
 * paragraph-separator categories (13, 14) and the line feed code point 10.
 */
fun isInlineSpace(code: Int): Boolean {
    if (isSpaceChar(code)) {
        val type = Character.getType(code)
        if (type != 14 && type != 13 && code != 10) {
            return true
        }
    }
    return false
}

/**
 * Level is clamped to 0..2, and each level adds one more index. A negative level gives {0}, and
 * any level of 2 or above gives {0, 1, 2}.
 */
fun allowedIndices(level: Int): Set<Int> {
    val zero = 0
    return when (level.coerceIn(0, 2)) {
        0 -> setOf(zero)
        1 -> setOf(zero, 1)
        else -> setOf(zero, 1, 2)
    }
}

/**
 * Decides whether the device is inside one of the stored safe zones. It answers OutsideZone at
 * once when no zones exist. Otherwise it reuses a verdict under 20 s old, and only when it
 * evaluates afresh does it update the shared fields and possibly post a telemetry event.
 */
fun resolveLocationStatus(context: Context): SafeZoneStatus {
    SafeZoneStore.ensureLoaded(context)
    val zones = SafeZoneStore.zonesFlow.value
    if (zones.isEmpty()) return OutsideZone
    val now = SystemClock.elapsedRealtime()
    val cached = cachedLocationState
    // elapsedRealtime keeps counting through sleep and ignores wall-clock changes, so the 20 000
    // ms window is not skewed by clock adjustments.
    if (cached != null && now - cached.elapsedMs < 20000L) {
        return cached.verdict
    }
    val location = LocationSource.lastLocation(context)
    val time = LocalDateTime.now()
    val lat = location?.latitude
    val lon = location?.longitude
    // dayOfWeek runs 1 (Monday) to 7, and dayIndex shifts it to 0..6, which is the numbering
    // checked against schedule.days.
    val dayOfWeek = time.dayOfWeek.value
    val dayIndex = dayOfWeek - 1
    val minuteOfDay = time.hour * 60 + time.minute
    val accuracy = location?.accuracy
    val prevZone = lastZoneName
    // Coordinates that are missing, NaN or infinite give NoLocation instead of a zone test.
    val result: SafeZoneStatus = if (lat != null && lon != null && !lat.isInfinite() && !lat.isNaN() && !lon.isInfinite() && !lon.isNaN()) {
        val candidates = ArrayList<SafeZone>()
        for (zone in zones) {
            val schedule = zone.schedule
            if (schedule != null) {
                val days = schedule.days
                val endMin = schedule.endMinute
                val startMin = schedule.startMinute
                // A normal window is active on a listed day from startMinute up to but not
                // including endMinute. Example: 480..1020 admits 08:00 through 16:59.
                if (startMin < endMin) {
                    if (!days.contains(dayIndex) || minuteOfDay < startMin || minuteOfDay >= endMin) continue
                } else if ((!days.contains(dayIndex) || minuteOfDay < startMin) && (!days.contains((dayOfWeek + 5) % 7) || minuteOfDay >= endMin)) {
                    // overnight window: the part after midnight belongs to the previous day
                    continue
                }
            }
            // the zone we were in last time gets 20 m of hysteresis
            val inside = zone.zoneId == prevZone
            // Example: a 100 m zone that was matched last time is tested against 120 m.
            val radius = zone.radiusMeters + (if (inside) 20.0 else 0.0)
            val zLat = zone.latitude
            val zLon = zone.longitude
            // haversine distance in metres
            val dLat = (zLat - lat) * 0.017453292519943295 / 2
            val sinLat = Math.sin(dLat)
            val a1 = Math.sin(dLat) * sinLat
            val cosA = Math.cos(lat * 0.017453292519943295)
            val cosB = Math.cos(zLat * 0.017453292519943295) * cosA
            val dLon = (zLon - lon) * 0.017453292519943295 / 2
            val h = Math.sin(dLon) * cosB
            // The clamp to 0..1 keeps floating-point rounding from passing a value above 1 to
            // asin.
            val distance = Math.asin(Math.sqrt((Math.sin(dLon) * h + a1).coerceIn(0.0, 1.0))) * 1.2742E07
            // A zone qualifies when the distance is within the radius and one of three holds:
            // accuracy is unknown, accuracy is at most max(radius/2, 25) m, or accuracy plus
            // distance still fits in the radius. Example: with radius 100 the limit is 50.
            // Accuracy 80 at distance 10 is accepted because 90 ≤ 100, while accuracy 80 at
            // distance 30 is rejected.
            if (!(distance > radius) && (accuracy == null || accuracy <= Math.max(zone.radiusMeters / 2.0, 25.0) || accuracy + distance <= radius)) {
                candidates.add(zone)
            }
        }
        // Candidates are ordered by two comparators in turn, and the first after sorting wins.
        // With no candidates the result is OutsideZone.
        val best = candidates.sortedWith(compareBy<SafeZone>(MappingFunction(5), DistanceSelector(lat, 16, lon))).firstOrNull()
        if (best != null) LocationHolder(best) else OutsideZone
    } else {
        NoLocation
    }
    val inside = result is LocationHolder
    val holder = if (inside) result as LocationHolder else null
    // lastZoneName is cleared whenever the verdict is not inside a zone, so the hysteresis only
    // carries over between consecutive inside verdicts.
    lastZoneName = holder?.location?.zoneId
    cachedLocationState = AnalysisResult(result, now)
    // The when is exhaustive over the three SafeZoneStatus results used here, and gives the state
    // word for the log key.
    val state = when (result) {
        is LocationHolder -> "icinde"
        OutsideZone -> "disinda"
        NoLocation -> "konumYok"
    }
    // The key combines the verdict with the location source. A source change alone also triggers a
    // new event.
    val statusKey = "$state/${location?.source}"
    if (statusKey != lastStatusKey) {
        lastStatusKey = statusKey
        // Finds the zone closest to the raw location for the log summary, regardless of schedules
        // or radius. The strict comparison keeps the earlier zone on a tie. With a single zone,
        // that zone is used without computing a distance.
        val nearest = if (location != null) {
            val iterator = zones.iterator()
            val first = if (!iterator.hasNext()) null else iterator.next()
            var bestZone: SafeZone?
            if (first != null && iterator.hasNext()) {
                val lat0 = location.latitude
                val lon0 = location.longitude
                val c1 = first.latitude
                val d5 = first.longitude
                val dLat = (c1 - lat0) * 0.017453292519943295 / 2
                val sinA = Math.sin(dLat)
                val aa = Math.sin(dLat) * sinA
                val cosA = Math.cos(lat0 * 0.017453292519943295)
                val cosB = Math.cos(c1 * 0.017453292519943295) * cosA
                val dLon = (d5 - lon0) * 0.017453292519943295 / 2
                val h = Math.sin(dLon) * cosB
                var bestDist = Math.asin(Math.sqrt((Math.sin(dLon) * h + aa).coerceIn(0.0, 1.0))) * 1.2742E07
                bestZone = first
                do {
                    val c2 = iterator.next()
                    val c2d = c2.latitude
                    val d13 = c2.longitude
                    val dLat2 = (c2d - location.latitude) * 0.017453292519943295 / 2
                    val sin1 = Math.sin(dLat2)
                    val a2 = Math.sin(dLat2) * sin1
                    val cosC = Math.cos(location.latitude * 0.017453292519943295)
                    val cosD = Math.cos(c2d * 0.017453292519943295) * cosC
                    val dLon2 = (d13 - location.longitude) * 0.017453292519943295 / 2
                    val h2 = Math.sin(dLon2) * cosD
                    val dist = Math.asin(Math.sqrt((Math.sin(dLon2) * h2 + a2).coerceIn(0.0, 1.0))) * 1.2742E07
                    if (bestDist.compareTo(dist) > 0) {
                        bestZone = c2
                        bestDist = dist
                    }
                } while (iterator.hasNext())
            } else {
                bestZone = first
            }
            bestZone
        } else {
            null
        }
        // The summary logs source, rounded accuracy, rounded distance to the nearest zone and that
        // zone's radius. Without a location it logs the reason LocationSource gives instead.
        val summary = if (location != null && nearest != null) {
            val source = location.source
            val precision = Math.round(location.accuracy)
            val lat1 = location.latitude
            val lon1 = location.longitude
            val c1 = nearest.latitude
            val d6 = nearest.longitude
            val dLat = (c1 - lat1) * 0.017453292519943295 / 2
            val sinA = Math.sin(dLat)
            val aa = Math.sin(dLat) * sinA
            val cosA = Math.cos(lat1 * 0.017453292519943295)
            val cosB = Math.cos(c1 * 0.017453292519943295) * cosA
            val dLon = (d6 - lon1) * 0.017453292519943295 / 2
            val h = Math.sin(dLon) * cosB
            "kaynak=" + source + " kesinlik=" + precision + " mesafe=" +
                Math.round(Math.asin(Math.sqrt((Math.sin(dLon) * h + aa).coerceIn(0.0, 1.0))) * 1.2742E07) +
                " yaricap=" + nearest.radiusMeters
        } else {
            "kaynak=- yok=" + LocationSource.missingReason(context)
        }
        // A failure while posting the event is swallowed, so the verdict is still returned and
        // cached.
        runCatching {
            RecognitionUploader.postEvent("guvenliYer.karar", "nobet", "bilgi", null, null, null, state, summary, false, 0L, null)
        }
    }
    return result
}

/**
 * Gives normalized bounds for a screen region. Unsplit, only index 1 yields the full 0..1 square.
 * Split, indices 1-4 are the top-left, top-right, bottom-left and bottom-right halves of the
 * 0.125..0.875 vertical band. Any other index gives null.
 */
fun quadrantRect(index: Int, split: Boolean): RectBounds? {
    var bounds: RectBounds? = null
    if (!split) {
        return if (index == 1) RectBounds(0.0f, 0.0f, 1.0f, 1.0f) else bounds
    }
    when (index) {
        1 -> bounds = RectBounds(0.0f, 0.125f, 0.5f, 0.5f)
        2 -> bounds = RectBounds(0.5f, 0.125f, 1.0f, 0.5f)
        3 -> bounds = RectBounds(0.0f, 0.5f, 0.5f, 0.875f)
        4 -> bounds = RectBounds(0.5f, 0.5f, 1.0f, 0.875f)
    }
    return bounds
}

/**
 * Strips hyphens, en and em dashes and whitespace, and upper-cases the rest. Both 'i' and 'ı' map
 * to 'I'. The result must be exactly 8 characters, each A-Z or 0-9, and comes back split 4+4.
 * Example: "ab 12 cd-34" gives "AB12CD34" and then "AB12-CD34", while a character like 'Ü' gives
 * null.
 */
fun normalizePlate(input: String): String? {
    val builder = StringBuilder()
    for (i in 0 until input.length) {
        val ch = input[i]
        if (ch != '-' && !ch.isWhitespace() && ch != '–' && ch != '—') {
            builder.append(ch)
        }
    }
    val stripped = builder.toString()
    val list = ArrayList<Char>(stripped.length)
    for (i in 0 until stripped.length) {
        val ch = stripped[i]
        list.add(if (ch != 'i' && ch != 'ı') Character.toUpperCase(ch) else 'I')
    }
    val joined = list.joinToString("")
    if (joined.length == 8) {
        for (i in 0 until joined.length) {
            val ch = joined[i]
            // '[' is the code after 'Z' and ':' the code after '9', so this rejects anything
            // outside A-Z and 0-9.
            if (('A' > ch || ch >= '[') && ('0' > ch || ch >= ':')) {
                return null
            }
        }
        return joined.take(4) + "-" + joined.drop(4)
    }
    return null
}

/**
 * Walks from index in direction step (-1 or +1) for the nearest row with a usable speed. Rows with
 * the same tarihMs as the start are skipped because they give no time span. The walk stops with
 * null at the list edge or once a row is more than 10 000 ms away.
 */
fun findSpeedSample(list: List<JSONObject>, index: Int, step: Int): Pair<Long, Double>? {
    val startTime = list[index].optLong("tarihMs")
    var i = index
    while (true) {
        i += step
        if (i < 0 || i >= list.size) return null
        val time = list[i].optLong("tarihMs")
        val diff = Math.abs(time - startTime)
        if (diff > 10000L) return null
        if (diff != 0L) {
            val speed = readMeasurement(list[i], "speed.getCurrentSpeed")
            if (speed != null) {
                return Pair(time, speed.toDouble())
            }
        }
    }
}

/**
 * Returns the "konum" coordinates only when both are finite and within ±90 and ±180. The point (0,
 * 0) is refused as well.
 */
fun parseLocation(obj: JSONObject): Pair<Double, Double>? {
    val loc = obj.optJSONObject("konum") ?: return null
    val lat = loc.optDouble("enlem", Double.NaN)
    val lon = loc.optDouble("boylam", Double.NaN)
    if (!lat.isInfinite() && !lat.isNaN() && !lon.isInfinite() && !lon.isNaN() &&
        -90.0 <= lat && lat <= 90.0 && -180.0 <= lon && lon <= 180.0 && (lat != 0.0 || lon != 0.0)) {
        return Pair(lat, lon)
    }
    return null
}

/**
 * getString and getLong throw for missing or wrong-typed kod, boyut and olusturmaMs. runCatching
 * turns that into null. Optional fields fall back to defaults.
 */
fun parseClipItem(obj: JSONObject): ClipItem? {
    return runCatching {
        val code = obj.getString("kod")
        // The code must match ClipStore.kodPattern, and size must be positive. Otherwise the item
        // is dropped.
        if (!ClipStore.kodPattern.matches(code)) {
            return null
        }
        val size = obj.getLong("boyut")
        if (size <= 0L) {
            return null
        }
        val createdMs = obj.getLong("olusturmaMs")
        val stageKey = obj.optString("asama")
        var stage: KlipState? = null
        // The asama string must equal the code of one KlipState entry. An unknown stage drops the
        // whole item instead of guessing one.
        for (candidate in KlipState.entries) {
            if (candidate.code == stageKey) {
                stage = candidate
                break
            }
        }
        if (stage == null) {
            return null
        }
        val requested = obj.optBoolean("istendi")
        // The received byte count is clamped into 0..size, and negative attempt and postpone
        // counts become 0, so a damaged record cannot produce impossible progress.
        val received = obj.optLong("alinan", 0L).coerceIn(0L, size)
        val attemptsRaw = obj.optInt("deneme", 0)
        val attempts = if (attemptsRaw < 0) 0 else attemptsRaw
        val postponesRaw = obj.optInt("ertelemeSayisi", 0)
        val postpones = if (postponesRaw < 0) 0 else postponesRaw
        val nextMs = obj.optLong("sonrakiMs", 0L)
        val finishedMs = obj.optLong("bitisMs", 0L)
        val error = obj.optString("hata", "")
        val protected = obj.optBoolean("korunan", false)
        ClipItem(code, createdMs, size, stage, requested, received, attempts, postpones, nextMs, finishedMs, error, protected)
    }.getOrNull()
}

/**
 * Builds a short network tag. Example output: "ag=w" when not detailed, or "ag=w ni=c1i2e1" when
 * detailed. Here c counts interfaces named by internet-capable networks, i counts usable OS
 * interfaces, and e counts usable interfaces whose name matches one of the former.
 */
fun describeNetwork(context: Context, detailed: Boolean): String {
    val manager = context.getSystemService(ConnectivityManager::class.java) ?: return "ag=0"
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
    // The transport checks use the NetworkCapabilities transport constants: 4 VPN, 1 Wi-Fi, 0
    // cellular, 3 Ethernet. VPN is tested first, so a VPN over Wi-Fi reports "v".
    val transport = when {
        capabilities == null -> "0"
        capabilities.hasTransport(4) -> "v"
        capabilities.hasTransport(1) -> "w"
        capabilities.hasTransport(0) -> "m"
        capabilities.hasTransport(3) -> "e"
        else -> "d"
    }
    if (!detailed) {
        return "ag=$transport"
    }
    val internetNetworks = ArrayList<Network>()
    for (network in manager.allNetworks) {
        val networkCapabilities = manager.getNetworkCapabilities(network)
        // 12 is NetworkCapabilities.NET_CAPABILITY_INTERNET.
        if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
            internetNetworks.add(network)
        }
    }
    val names = ArrayList<String>()
    for (network in internetNetworks) {
        val name = manager.getLinkProperties(network)?.interfaceName
        if (name != null) {
            names.add(name)
        }
    }
    val linkNames = names.toSet()
    // Any failure while enumerating interfaces gives an empty list, and each interface is checked
    // in its own runCatching, so one failing interface does not hide the others.
    val upNames: List<String> = runCatching {
        val interfaces = NetworkInterface.getNetworkInterfaces()?.let { Collections.list(it) } ?: emptyList<NetworkInterface>()
        val up = ArrayList<NetworkInterface>()
        for (ni in interfaces) {
            // an interface counts when it is up and has a routable address
            val usable = runCatching {
                if (ni.isUp && !ni.isLoopback) {
                    val addresses = Collections.list(ni.inetAddresses)
                    addresses.isNotEmpty() && addresses.any { !it.isLinkLocalAddress && !it.isLoopbackAddress }
                } else {
                    false
                }
            }.getOrDefault(false)
            if (usable) {
                up.add(ni)
            }
        }
        up.map { it.name }
    }.getOrDefault(emptyList())
    var matched = 0
    if (upNames.isNotEmpty()) {
        for (name in upNames) {
            if (linkNames.isEmpty()) continue
            for (linkName in linkNames) {
                // A usable interface counts once, either when its name equals a link name or when
                // its name contains one. The break stops it matching twice.
                if (linkName.isNotEmpty() && (name == linkName || name.contains(linkName))) {
                    matched++
                    break
                }
            }
        }
    }
    return "ag=" + transport + " ni=" + "c" + linkNames.size + "i" + upNames.size + "e" + matched
}

/**
 * Spreads list evenly over 0..1 as keys and interpolates value through it. Example: [0, 10, 40]
 * gets keys [0, 0.5, 1], and 0.75 gives 10 + 30 × 0.5 = 25.
 */
fun interpolateCurve(value: Float, list: ArrayList<Float>): Float {
    val size = list.size
    val steps = ArrayList<Float>(size)
    for (i in 0 until size) {
        steps.add(i.toFloat() / (list.size - 1))
    }
    return interpolateFromTable(value, list, steps)
}

/**
 * remember keeps one TextMeasurer per composition. A new one, with an empty layout cache, is made
 * only when the font resolver, density, layout direction or cacheSize changes.
 */
@Composable
fun rememberMeasurer(cacheSize: Int = 8): TextMeasurer {
    val fontFamilyResolver = LocalFontFamilyResolver.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    return remember(fontFamilyResolver, density, layoutDirection, cacheSize) {
        TextMeasurer(fontFamilyResolver, density, layoutDirection, cacheSize)
    }
}

/**
 * Applies variation axes by setting them on a reused Paint and reading back the typeface Paint
 * derives. A null typeface gives null, and empty settings return the input unchanged.
 */
fun applyVariationSettings(typeface: Typeface?, settings: FontVariation.Settings, context: Context): Typeface? {
    var result = typeface
    if (typeface == null) {
        result = null
    } else if (settings.settings.isNotEmpty()) {
        val cache = PaintCache.paint
        // The Paint is created on first use and stored in PaintCache.paint, so later calls reuse
        // it.
        var paint = cache.get()
        if (paint == null) {
            paint = Paint()
            cache.set(paint)
        }
        paint.typeface = typeface
        val density = Density(context)
        // VariationSettingFormatter turns each setting into text using the context density, and
        // the pieces are joined into the single settings string Paint expects.
        paint.fontVariationSettings = settings.settings.joinToString(transform = VariationSettingFormatter(density))
        result = paint.typeface
    }
    return result
}

/**
 * Returns null for no rows. Otherwise it gives a down-sampled array of per-row values plus an
 * average temperature and start and end coordinates taken from rows between from and to.
 */
fun buildTelemetryPayload(rows: List<JSONObject>, from: Long, to: Long): RequestHolder? {
    if (rows.isEmpty()) return null
    // keep at most about 400 samples
    val step = maxOf(1, Math.ceil(rows.size / 400.0).toInt())
    val array = JSONArray()
    var i = 0
    while (i < rows.size) {
        val row = rows[i]
        val speed = readMeasurement(row, "speed.getCurrentSpeed")
        val entry = JSONObject().put("t", row.optLong("tarihMs"))
        val loc = row.optJSONObject("konum")
        if (loc != null) {
            // Coordinates are written only when both enlem and boylam are present, with no range
            // check here, unlike parseLocation.
            val candidate = if (loc.has("enlem") && loc.has("boylam")) loc else null
            if (candidate != null) {
                entry.put("e", candidate.optDouble("enlem")).put("b", candidate.optDouble("boylam"))
            }
        }
        if (speed != null) entry.put("h", speed)
        readMeasurement(row, "statistic.getElecPercentageValue")?.let { entry.put("d", it) }
        readMeasurement(row, "speed.getAccelerateDeepness")?.let { entry.put("g", it) }
        readMeasurement(row, "engine.getEnginePower")?.let { entry.put("k", it) }
        val brake = readMeasurement(row, "gearbox.getBrakePedalState")
        // Brake values 1.0 and 2.0 both count as pressed (1), and 0.0 as released. Any other or
        // missing value leaves "f" out.
        val brakeValue = when(brake) {
            0.0 -> 0
            1.0,2.0 -> 1
            else->null
        }
        if (brakeValue != null) entry.put("f", brakeValue)
        if (loc != null) {
            val alt = loc.optDouble("yukseklikWgs84Metre", Double.NaN)
            if (!alt.isInfinite() && !alt.isNaN()) entry.put("y", alt)
        }
        if (loc != null) {
            val rak = loc.optDouble("rakimMetre", Double.NaN)
            if (!rak.isInfinite() && !rak.isNaN()) entry.put("r", rak)
        }
        val time = rows[i].optLong("tarihMs")
        // Speed neighbours are searched on the full row list, not the down-sampled one. When one
        // side has none, the current row's own speed stands in. If both sides fall back to it, the
        // times are equal and no acceleration is written.
        var prev = findSpeedSample(rows, i, -1)
        var next = findSpeedSample(rows, i, 1)
        val current: Pair<Long, Double>? = if (speed != null) Pair(time, speed) else null
        if (prev == null) prev = current
        if (next == null) next = current
        // longitudinal acceleration in g, clamped to ±1.5
        var accel: Double? = null
        if( prev != null && next != null) {
            val nextTime = next.first
            val prevTime = prev.first
            if (nextTime >prevTime) {
                val dt = (nextTime - prevTime) / 1000.0
                // km/h is divided by 3.6 for m/s, then by seconds and by 9.81 for g. Example: 36
                // to 54 km/h over 2 s is 5 m/s ÷ 2 ÷ 9.81 = 0.2548, stored as 0.255.
                val raw = (next.second - prev.second) / 3.6 / dt / 9.81
                val clamped = Math.min(Math.max(raw, -1.5),1.5)
                accel = Math.rint(clamped * 1000)/1000
            }
        }

        if (accel != null) entry.put("i", accel)
        array.put(entry)
        i += step
    }
    val inRange = ArrayList<JSONObject>()
    for (row in rows) {
        val time = row.optLong("tarihMs")
        if (from <= time && time <= to) inRange.add(row)
    }
    // Only the first 15 and last 15 rows inside [from, to] feed the summary. Rows in both sets are
    // kept once, keyed by ornekKod.
    val first = inRange.take(15)
    val second = inRange.reversed().take(15)
    val merged = first + second
    val seen = HashSet<String>()
    val unique = ArrayList<JSONObject>()
    for (row in merged) {
        if (seen.add(row.optString("ornekKod"))) unique.add(row)
    }
    val temps = ArrayList<Double>()
    for (row in unique) {
        val t = readMeasurement(row, "ac.getTemprature(4)")
        // Temperatures outside the open range -50..70 are ignored before averaging.
        if (t != null && t > -50.0 && t < 70.0) temps.add(t)
    }
    // The start point is the first valid location among the earliest in-range rows, and the end
    // point the first among the latest rows, scanning back from the end.
    var firstPoint: Pair<Double, Double>? = null
    for (row in first) {
        firstPoint = parseLocation(row)
        if (firstPoint != null) break
    }
    var secondPoint: Pair<Double, Double>? = null
    for (row in second) {
        secondPoint = parseLocation(row)
        if (secondPoint != null) break
    }
    // The average is rounded to one decimal and the coordinates to two, about 1 km of latitude.
    // Each stays null when no value was found.
    val avgTemp: Double? = if (temps.isEmpty()) null else Math.rint(temps.average() * 10) / 10
    val lat1: Double? = firstPoint?.let { Math.rint(it.first * 100) / 100 }
    val lon1: Double? = firstPoint?.let { Math.rint(it.second * 100) / 100 }
    val lat2: Double? = secondPoint?.let { Math.rint(it.first * 100) / 100 }
    val lon2: Double? = secondPoint?.let { Math.rint(it.second * 100) / 100 }
    return RequestHolder(array, avgTemp, lat1, lon1, lat2, lon2)
}

fun loadScreenWarning(context: Context): ScreenWarningSettings {
    return AppInstallChecker.parseScreenWarning(readPrefsJson(context, "ekranUyarisi"))
}

/**
 * A null date returns the input list itself. Otherwise each part's startMs is turned into a local
 * date in zone and compared.
 */
fun filterByDate(parts: List<RecordedPart>, date: LocalDate?, zone: ZoneId): List<RecordedPart> {
    if (date == null) return parts
    val list = ArrayList<RecordedPart>()
    for (part in parts) {
        val partDate = Instant.ofEpochMilli(part.startMs).atZone(zone).toLocalDate()
        if (partDate == date) list.add(part)
    }
    return list
}

/**
 * Normalizes obj for one of three known sections and merges it over obj. It stores the result only
 * when it differs from what is saved. Any other section name returns without writing.
 */
fun saveSettingsSection(context: Context, section: String, obj: JSONObject?, notify: Boolean) {
    // The hashCode switch is followed by an equals check in every branch, so a different string
    // with a colliding hash still returns without writing.
    val object1: JSONObject = when (section.hashCode()) {
        1111228438 -> {
            if (!section.equals("klipYedek")) return
            val days = AppInstallChecker.readInt(1, "saklamaGun", obj).coerceIn(1, 30)
            // The backup section is always stored with "acik" false, and saklamaGun is clamped to
            // 1..30 days.
            JSONObject().put("acik", false).put("saklamaGun", days.coerceIn(1, 30))
        }
        1116278417 -> {
            if (!section.equals("ekranUyarisi")) return
            AppInstallChecker.parseScreenWarning(obj).toJson()
        }
        1671977794 -> {
            if (!section.equals("bilgiEtiketi")) return
            DashboardUtils.parseDashSettings(obj).toJson()
        }
        else -> return
    }
    val previous = readPrefsJson(context, section)
    // obj's own keys are kept, and the normalized values replace them, so unrecognized keys
    // survive the save.
    val merged = mergeJson(obj, object1)
    // Comparing serialized strings skips identical saves, so no write and no notification happen
    // when nothing changed.
    if (previous?.toString() == merged.toString()) return
    context.getSharedPreferences("klip_tercihleri", 0).edit().putString(section, merged.toString()).apply()
    // When notify is true, the on/off state is mirrored into "torvetro". Turning it off also closes
    // any warning screen already shown, and a failure there is ignored.
    if (section == "ekranUyarisi" && notify) {
        val newSettings = AppInstallChecker.parseScreenWarning(obj)
        // previous is the stored JSON before this save. When nothing was stored, the parser's
        // handling of null defines the old state.
        val oldEnabled = AppInstallChecker.parseScreenWarning(previous).enabled
        val newEnabled = newSettings.enabled
        if (newEnabled != oldEnabled) {
            val prefs: SharedPreferences = context.applicationContext.getSharedPreferences("torvetro", 0)
            prefs.edit().putBoolean("nobetEkranUyarisi", newEnabled).apply()
            if (!newEnabled) {
                runCatching {
                    NobetEkranKontrol.dismiss(NobetEkranKontrol.current)
                }
            }
        }
    }
    // A save without notify marks the change as pending, with the time in tercihDegistirmeMs, in
    // the "torvetro" preferences.
    if (!notify) {
        val prefs: SharedPreferences = context.applicationContext.getSharedPreferences("torvetro", 0)
        val editor = prefs.edit()
        editor.putLong("tercihDegistirmeMs", System.currentTimeMillis())
            .putBoolean("tercihBekliyor", true)
            .apply()
    }
}

@Composable
fun RecentAppCard(item: RecentItem, onOpen: () -> Unit, onClose: () -> Unit) {
    val colors = LocalAppColors.current
    val shape = RoundedCornerShape((28 / 1.5f).dp)
    val openAction = remember(onOpen) { SwitchCallLambda(1, onOpen) }
    val cardSemantics = remember(item) { SemanticsLabelSetter(item, 1) }
    Box(
        modifier = Modifier
            .width((190 / 1.5f).dp)
            .height((200 / 1.5f).dp)
            .clip(shape)
            .background(colors.surface)
            .border(1.dp, colors.border, shape)
            .clickable(role = Role.Button, onClick = openAction)
            .semantics(properties = cardSemantics)
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding((18 / 1.5f).dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val icon = item.icon
            if (icon != null) {
                Image(
                    bitmap = icon,
                    contentDescription = null,
                    modifier = Modifier.size((84 / 1.5f).dp).clip(RoundedCornerShape((20 / 1.5f).dp))
                )
            } else {
                Box(
                    modifier = Modifier
                        .size((84 / 1.5f).dp)
                        .clip(RoundedCornerShape((20 / 1.5f).dp))
                        .background(colors.border)
                )
            }
            Spacer(Modifier.height((14 / 1.5f).dp))
            Text(
                text = item.label,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = KartStyles.style(18, 500).copy(color = colors.text)
            )
        }
        // protected packages get no close button
        if (!PackagePolicy.protectedPackages.contains(item.app.packageName)) {
            val closeAction = remember(onClose) { SwitchCallLambda(0, onClose) }
            val closeSemantics = remember(item) { SemanticsLabelSetter(item, 0) }
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding((10 / 1.5f).dp)
                    .size((44 / 1.5f).dp)
                    .clip(CircleShape)
                    .background(colors.overlay.copy(alpha = 0.9f))
                    .clickable(role = Role.Button, onClick = closeAction)
                    .semantics(properties = closeSemantics),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = AppIcons.closeIcon(),
                    contentDescription = null,
                    modifier = Modifier.size((20 / 1.5f).dp),
                    tint = colors.text
                )
            }
        }
    }
}

/**
 * A stored section keeps only saklamaGun, clamped to 1..30. The enabled flag is always false, and
 * a missing section gives the same disabled default with 1 day.
 */
fun loadBackupSettings(context: Context): BackupSettings {
    val obj = readPrefsJson(context, "klipYedek")
    val defaults = BackupSettings(false, 1)
    return if (obj != null) BackupSettings(false, AppInstallChecker.readInt(1, "saklamaGun", obj).coerceIn(1, 30)) else defaults
}

@Composable
fun RecentAppsPanel(controller: RecentAppsController) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val items = remember { mutableStateOf<List<RecentItem>?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf(false) }
    val pulse = remember { Animatable(0.0f) }
    val pulseRunner = remember(pulse) { AnimationRunner(pulse, null) }
    // Keyed on Unit, so the pulse animation starts once when the panel enters composition and is
    // not restarted on recomposition.
    LaunchedEffect(Unit, pulseRunner)
    val loader = remember(context) { LoadClimateItems(null, error, items, context) }
    LaunchedEffect(Unit, loader)
    val shape = RoundedCornerShape((40 / 1.5f).dp)
    val pulseLayer = remember(pulse) { PulseAnimationBlock(pulse, 1) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer(pulseLayer)
            .clip(shape)
            .background(colors.overlay.copy(alpha = 1.0f))
            .background(
                Brush.verticalGradient(
                    listOf(Color.White.copy(alpha = if (colors.isDark) 0.35f else 0.035f), Color.Transparent)
                )
            )
            .border(1.dp, colors.border, shape)
            .padding(horizontal = (32 / 1.5f).dp, vertical = (26 / 1.5f).dp)
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = AppStrings.localize("su.baslik"),
                    modifier = Modifier.weight(1.0f, true),
                    style = KartStyles.style(26, 500).copy(color = colors.text)
                )
                val shown = items.value
                // "Close all" appears only with at least one item and is dimmed to half opacity
                // while busy is true. The states are passed as MutableState<Any?> so one action
                // type can update them.
                if (!shown.isNullOrEmpty()) {
                    val closeAll = remember(scope) { StateToggleAction(scope, busy as MutableState<Any?>, items as MutableState<Any?>, error as MutableState<Any?>, 0) }
                    Text(
                        text = AppStrings.localize("su.hepsiniKapat"),
                        modifier = Modifier
                            .clip(RoundedCornerShape((22 / 1.5f).dp))
                            .background(colors.surface)
                            .clickable(role = Role.Button, onClick = closeAll)
                            .padding(horizontal = (22 / 1.5f).dp, vertical = (12 / 1.5f).dp)
                            .alpha(if (busy.value) 0.5f else 1.0f),
                        style = KartStyles.style(18, 500).copy(color = colors.text)
                    )
                }
                Spacer(Modifier.width((14 / 1.5f).dp))
                val closePanel = remember(controller) { DeferredAction<Unit>(controller, 6) }
                val closeSemantics = remember { SemanticsBlock(24) }
                Box(
                    modifier = Modifier
                        .size((52 / 1.5f).dp)
                        .clip(CircleShape)
                        .background(colors.surface)
                        .clickable(role = Role.Button, onClick = closePanel)
                        .semantics(properties = closeSemantics),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = AppIcons.closeIcon(),
                        contentDescription = null,
                        modifier = Modifier.size((24 / 1.5f).dp),
                        tint = colors.text
                    )
                }
            }
            Spacer(Modifier.height((20 / 1.5f).dp))
            val list = items.value
            Box(
                modifier = Modifier.fillMaxWidth().weight(1.0f, true),
                contentAlignment = Alignment.CenterStart
            ) {
                // null shows the loading text. An empty list with no error shows the empty text.
                // Everything else, including an empty list with an error, goes to the LazyRow, and
                // the error line below shows the message.
                if (list == null) {
                    Text(
                        text = AppStrings.localize("su.yukleniyor"),
                        style = KartStyles.style(19).copy(color = colors.textMuted)
                    )
                } else if (list.isEmpty() && error.value == null) {
                    Text(
                        text = AppStrings.localize("su.bos"),
                        style = KartStyles.style(19).copy(color = colors.textMuted)
                    )
                } else {
                    val content = remember(list, scope, controller) {
                        ListItemContent(list, scope, controller, busy, error, items, 0)
                    }
                    LazyRow(
                        horizontalArrangement = Arrangement.spacedBy((18 / 1.5f).dp),
                        content = content
                    )
                }
            }
            val message = error.value
            if (message != null) {
                Text(
                    text = message,
                    modifier = Modifier.padding(top = (10 / 1.5f).dp),
                    maxLines = 2,
                    style = KartStyles.style(16).copy(color = colors.danger)
                )
            }
        }
    }
}

/**
 * Known codes get their own text. Any other code loses a leading "hata:", is cut to 24 characters
 * and is passed as the "kod" argument. Example: "hata:zamanAsimi" gives "zamanAsimi".
 */
fun setErrorMessage(state: MutableState<String?>, code: String) {
    val message = if (code == "hata:korunan") {
        AppStrings.localize("su.korunan")
    } else if (code == "yardimciYok") {
        AppStrings.localize("su.yardimciYok")
    } else {
        val stripped = code.removePrefix("hata:").take(24)
        AppStrings.localize("su.olmadi", "kod" to stripped)
    }
    state.value = message
}

/**
 * Detects a change of bidi direction at offset, whatever the name says. Inside a line it compares
 * the run direction with the previous character's. At a line start or end it compares the
 * paragraph direction with the run direction. Offsets that are not line boundaries must be at
 * least 1.
 */
fun isWordBoundary(layout: TextLayoutResult, offset: Int): Boolean {
    val line = layout.getLineForOffset(offset)
    return if (offset != layout.getLineStart(line) && offset != layout.getLineEnd(line, false)) {
        layout.getBidiRunDirection(offset) != layout.getBidiRunDirection(offset - 1)
    } else {
        layout.getParagraphDirection(offset) != layout.getBidiRunDirection(offset)
    }
}

/**
 * Clamps every field of a detection profile into its accepted range. Example: beforeSeconds 2
 * becomes 5 and afterSeconds 90 becomes 60.
 */
fun normalizeProfile(profile: DetectionSettings): DetectionSettings {
    val flags = profile.mask and 0xffff
    val sensitivity = profile.sensitivity.coerceIn(0, 2)
    val lightFilter = profile.objectType.coerceIn(0, 2)
    val zeroFlags = profile.cameras and 0xf
    val other = profile.distance.coerceIn(0, 2)
    val padded = listOf(0, 0, 0, 0)
    // izgara is padded with zeros and cut to exactly four entries, each masked to 16 bits, so a
    // short or long list always yields four values.
    val values = (profile.izgara + padded).take(4)
    val mask = ArrayList<Int>(values.size)
    for (number in values) {
        mask.add(number.toInt() and 0xffff)
    }
    val shapes = ArrayList<Shape>()
    // Only shapes with 3 to 16 points are kept, and at most 64 of them.
    for (shape in profile.sekiller) {
        val size = shape.points.size
        if (3 <= size && size < 17) shapes.add(shape)
    }
    val limited = shapes.take(64)
    return profile.copy(
        mask = flags,
        sensitivity = sensitivity,
        objectType = lightFilter,
        beforeSeconds = profile.beforeSeconds.coerceIn(5, 30),
        afterSeconds = profile.afterSeconds.coerceIn(5, 60),
        cameras = zeroFlags,
        distance = other,
        izgara = mask,
        sekiller = limited
    )
}

/**
 * Returns a new object; current is copied through its string form and left untouched. Values from
 * known replace existing ones, except that two nested objects are merged recursively. Example:
 * current {"a":{"x":1,"y":2}} and known {"a":{"y":3}} give {"a":{"x":1,"y":3}}.
 */
fun mergeJson(current: JSONObject?, known: JSONObject): JSONObject {
    val result = JSONObject(current?.toString() ?: "{}")
    val keys = known.keys()
    while (keys.hasNext()) {
        val key = keys.next()
        var value = known.get(key)
        val existing = result.opt(key)
        // nested objects are merged key by key
        if (value is JSONObject && existing is JSONObject) {
            value = mergeJson(existing, value)
        }
        result.put(key, value)
    }
    return result
}

/**
 * Maps a quadrant to a pixel rectangle of a 1280×960 frame and gives null for any other frame
 * size. Only 2 and 3 survive the first step; inset swaps them and trims 32 and 24 px from each
 * side. Example: quadrant 2 without inset gives (640, 0, 640, 480). With inset it becomes index 4,
 * that is (640, 480, 640, 480), then (672, 504, 576, 432).
 */
fun quadrantCrop(inset: Boolean, quadrant: Int, width: Int, height: Int): Rect2? {
    var index = quadrant
    val zero = 0
    if (2 <= index && index < 4) {
        if (inset) {
            index = if (index == 2) 4 else 2
        }
    } else {
        index = 0
    }
    val rect = if (1 <= index && index < 5 && width == 1280 && height == 960) {
        Rect2(if (setOf(2, 4).contains(index)) 640 else 0, if (index >= 3) 480 else zero, 640, 480)
    } else {
        null
    }
    if (rect == null) {
        return null
    }
    return if (inset) Rect2(rect.x + 32, rect.y + 24, rect.width - 64, rect.height - 48) else rect
}

/**
 * Returns null when no zones are stored. Otherwise it wraps the current verdict in a versioned
 * JSON object with the time given by the caller. Inside it adds the zone name and behavior, and
 * without a location it adds the missing reason.
 */
fun zoneStatusJson(context: Context, timeMs: Long): JSONObject? {
    SafeZoneStore.ensureLoaded(context)
    if (SafeZoneStore.zonesFlow.value.isEmpty()) {
        return null
    }
    val status = resolveLocationStatus(context)
    val json = JSONObject().put("surum", 1).put("zamanMs", timeMs)
    return when (status) {
        is LocationHolder -> {
            val zone = status.location
            json.put("durum", "icinde").put("ad", zone.name).put("davranis", zone.behavior)
        }
        OutsideZone -> json.put("durum", "disinda")
        NoLocation -> json.put("durum", "konumYok").put("neden", LocationSource.missingReason(context))
    }
}

/**
 * True only when the current verdict is inside a zone whose behavior is exactly "calismasin".
 * Outside or with no location it is false. It shares the 20 s verdict cache.
 */
fun isNoRunZone(context: Context): Boolean {
    val status = resolveLocationStatus(context)
    val holder = if (status is LocationHolder) status else null
    val zone = holder?.location
    return zone?.behavior == "calismasin"
}

/**
 * Decodes a peer message of 1 to 1024 bytes by its first byte. Type 1 is a group of points, 2 a
 * small number tag, and 3 a UTF-8 note. Any other type, length or check failure gives null.
 */
fun parsePeerMessage(bytes: ByteArray): PeerMessage? {
    if (bytes.isEmpty() || bytes.size > 1024) {
        return null
    }
    when (bytes[0].toInt()) {
        1 -> {
            if (bytes.size < 4) {
                return null
            }
            val category = bytes[1].toInt() and 0xff
            val active = bytes[2].toInt() and 0xff
            val count = bytes[3].toInt() and 0xff
            // The category must be allowed, count must be 1..10, and active must be below count.
            // The length must be exactly 4 + 5 × count, so count 2 needs 14 bytes.
            if (PeerMessage.allowedCategories.contains(category) && 1 <= count && count < 11 && active < count && bytes.size == count * 5 + 4) {
                val strokes = ArrayList<Stroke>(count)
                for (index in 0 until count) {
                    // each entry: id byte, then x and y as big-endian 16-bit fractions
                    val offset = index * 5
                    val id = bytes[offset + 4].toInt() and 0xff
                    // Each coordinate is an unsigned 16-bit big-endian value divided by 65535, so
                    // 0x0000 gives 0.0 and 0xFFFF gives 1.0.
                    val x = ((bytes[offset + 5].toInt() and 0xff) shl 8 or (bytes[offset + 6].toInt() and 0xff)) / 65535.0f
                    val high = (bytes[offset + 7].toInt() and 0xff) shl 8
                    val y = ((bytes[offset + 8].toInt() and 0xff) or high) / 65535.0f
                    strokes.add(Stroke(x, y, id))
                }
                for (stroke in strokes) {
                    // Ids must fit in 0..31 and be pairwise distinct, which the set-size check
                    // below enforces.
                    if (stroke.id > 31) {
                        return null
                    }
                }
                val ids = ArrayList<Int>(strokes.size)
                for (stroke in strokes) {
                    ids.add(stroke.id)
                }
                if (ids.toSet().size == count) {
                    return Group(category, active, strokes)
                }
                return null
            }
        }
        2 -> {
            if (bytes.size == 2) {
                val value = bytes[1].toInt() and 0xff
                // The tag value must be 1..5, and the message exactly two bytes.
                if (1 <= value && value < 6) {
                    return IdTag(bytes[1].toInt() and 0xff)
                }
            }
        }
        3 -> {
            // A fresh decoder reports malformed UTF-8 as an error instead of replacing it, so
            // invalid bytes give null.
            val text = runCatching {
                Charsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes, 1, bytes.size - 1)).toString()
            }.getOrNull() ?: return null
            // The note must be 1..200 UTF-16 chars with no ISO control characters, so a newline or
            // tab rejects it.
            if (text.length != 0 && text.length <= 200) {
                for (ch in text) {
                    if (Character.isISOControl(ch)) {
                        return null
                    }
                }
                return TextNote(text)
            }
        }
    }
    return null
}

/**
 * Reads olcumler[name].deger, and only when the value is finite and durum is "CALISIYOR" or "HAM".
 * A missing object, any other status or a non-numeric value gives null.
 */
fun readMeasurement(obj: JSONObject, name: String): Double? {
    val measurements = obj.optJSONObject("olcumler") ?: return null
    val entry = measurements.optJSONObject(name) ?: return null
    val value = entry.optDouble("deger", Double.NaN)
    val status = entry.optString("durum")
    if (!value.isInfinite() && !value.isNaN() && (status == "CALISIYOR" || status == "HAM")) {
        return value
    }
    return null
}

@Suppress("UNCHECKED_CAST")
fun <T, K> eachCount(source: Grouping<T, K>): Map<K, Int> {
    val map = LinkedHashMap<K, Any>()
    val iterator = source.sourceIterator()
    while (iterator.hasNext()) {
        val key = source.keyOf(iterator.next())
        var counter = map.get(key)
        // The containsKey check keeps a key that is stored but mapped to null from getting a
        // second counter.
        if (counter == null && !map.containsKey(key)) {
            counter = Ref.IntRef()
        }
        val count = counter as Ref.IntRef
        count.element++
        map.put(key, count)
    }
    // replace the counters with their final values in place
    for (entry in map.entries) {
        entry.setValue((entry.value as Ref.IntRef).element)
    }
    return map as Map<K, Int>
}

/**
 * Runs at most once per install. The done flag is written before copying, so a later failure does
 * not cause a retry. It only switches "nobetEkranUyarisi" on when the screen warning is enabled
 * and never switches it off.
 */
fun syncScreenWarningOnce(service: TorvetroServisi) {
    if (service.getSharedPreferences("klip_tercihleri", 0).getBoolean("ekranUyarisiEsitlendi", false)) {
        return
    }
    service.getSharedPreferences("klip_tercihleri", 0).edit().putBoolean("ekranUyarisiEsitlendi", true).apply()
    val prefs: SharedPreferences = service.applicationContext.getSharedPreferences("torvetro", 0)
    if (loadScreenWarning(service).enabled && !prefs.getBoolean("nobetEkranUyarisi", false)) {
        prefs.edit().putBoolean("nobetEkranUyarisi", true).apply()
    }
}

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> {
    return EnumEntriesList(entries)
}

fun sameValue(a: Int, b: Int): Boolean {
    return a == b
}

/**
 * keys must be ascending and the same length as values. Input at or beyond either end gives the
 * end value, and anything between is interpolated linearly. Example: keys [0, 10] and values [100,
 * 200] with 2.5 give 100 + 100 × 0.25 = 125.
 */
fun interpolateFromTable(value: Float, keys: ArrayList<Float>, values: ArrayList<Float>): Float {
    if (value <= keys.first()) return values.first()
    if (value >= keys.last()) return values.last()
    val size = keys.size
    for (i in 1 until size) {
        if (value <= keys[i]) {
            val lower = i - 1
            val fraction = (value - keys[lower]) / (keys[i] - keys[lower])
            val base = values[lower]
            return (values[i] - values[lower]) * fraction + base
        }
    }
    return values.last()
}

fun loadInfoLabel(context: Context): InfoLabelSettings {
    return DashboardUtils.parseDashSettings(readPrefsJson(context, "bilgiEtiketi"))
}

/**
 * Returns date when some entry has exactly that date. Otherwise, and for a null date or empty
 * list, it returns null.
 */
fun findDayMatch(date: LocalDate?, days: List<DailyCount>): LocalDate? {
    if (date != null && days.isNotEmpty()) {
        for (day in days) {
            if (day.date == date) return date
        }
        return null
    }
    return null
}

/**
 * Returns the line at the point's height, or -1 when the point lies outside that line's top/bottom
 * or the layout's left/right edges. Each edge is widened by the handwriting gesture margin, which
 * is 0 without a view configuration.
 */
fun findLineForPoint(layout: MultiParagraph, point: Offset, viewConfiguration: ViewConfiguration?): Int {
    val scrollValue: Float = viewConfiguration?.handwritingGestureLineMargin ?: 0.0f
    val line = layout.getLineForVerticalPosition(point.y)
    if (!(point.y < layout.getLineTop(line) - scrollValue) &&
        !(point.y > layout.getLineBottom(line) + scrollValue) &&
        !(point.x < -scrollValue) &&
        !(point.x > layout.width + scrollValue)
    ) {
        return line
    }
    return -1
}

/**
 * Builds a 24×24 outlined lock from path commands on the first call, then stores it in
 * lockIconCache and returns that instance.
 */
fun getLockIcon(): ImageVector {
    val cached = lockIconCache
    if (cached != null) {
        return cached
    }
    val builder = ImageVector.Builder(
        name = "Outlined.Lock",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false
    )
    val fill = SolidColor(Color.Black)
    val path = PathBuilder()
    path.moveTo(18.0f, 8.0f)
    path.horizontalLineToRelative(-1.0f)
    path.lineTo(17.0f, 6.0f)
    path.curveToRelative(0.0f, -2.76f, -2.24f, -5.0f, -5.0f, -5.0f)
    path.reflectiveCurveTo(7.0f, 3.24f, 7.0f, 6.0f)
    path.verticalLineToRelative(2.0f)
    path.lineTo(6.0f, 8.0f)
    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
    path.verticalLineToRelative(10.0f)
    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
    path.horizontalLineToRelative(12.0f)
    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
    path.lineTo(20.0f, 10.0f)
    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
    path.close()
    path.moveTo(9.0f, 6.0f)
    path.curveToRelative(0.0f, -1.66f, 1.34f, -3.0f, 3.0f, -3.0f)
    path.reflectiveCurveToRelative(3.0f, 1.34f, 3.0f, 3.0f)
    path.verticalLineToRelative(2.0f)
    path.lineTo(9.0f, 8.0f)
    path.lineTo(9.0f, 6.0f)
    path.close()
    path.moveTo(18.0f, 20.0f)
    path.lineTo(6.0f, 20.0f)
    path.lineTo(6.0f, 10.0f)
    path.horizontalLineToRelative(12.0f)
    path.verticalLineToRelative(10.0f)
    path.close()
    path.moveTo(12.0f, 17.0f)
    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
    path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
    path.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f)
    path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
    path.close()
    builder.addPath(
        pathData = path.nodes,
        pathFillType = PathFillType.NonZero,
        name = "",
        fill = fill,
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Bevel,
        strokeLineMiter = 1.0f
    )
    val icon = builder.build()
    lockIconCache = icon
    return icon
}
