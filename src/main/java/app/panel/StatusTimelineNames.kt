package app.panel

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.climate.theme.CarColorPalette
import app.torvetro.ui.NightSummaryContent
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId

/** A command's record (CommandRecord) under the name the status timeline reads it. */
typealias ActiveTask = CommandRecord

/** The command's part ("CAM", "BAGAJ", "KILIT", "KLIMA" ...). */
val CommandRecord.command: String get() = parca

/** Where the command came from ("telefon", "deneme" ...). */
val CommandRecord.source: String? get() = kaynak

/** How it ended ("basarili", "reddedildi" ...). */
val CommandRecord.result: String? get() = durum

/** The command log the timeline reads: the newest [count] records (CommandLogLoader). */
object CommandLog {
    fun list(context: Context, count: Int): List<CommandRecord> = CommandLogLoader(context).load().take(count)
}

/** The kind of a slot of the 24-hour strip; the first listed wins a slot. */
enum class NightEventKind { ALGILAMA, KAPI, SARJ }

/** The strip slot kind under the name the timeline builds it. */
typealias ClipPage = NightEventKind

/** A line of the timeline under the night summary card's name. */
internal typealias NightEvent = ListEvent

/** An event placed on the strip: its time and kind. */
internal data class ProfilerState(val timeMs: Long, val page: ClipPage)

/** The timeline's time and event-kind helpers. */
object EventCodec {
    /** Opening events counted in the night summary (doors, bonnet, trunk). */
    val PASIVE_LOCK_TYPES: Set<String> = setOf("kapi1", "kapi2", "kapi3", "kapi4", "kaput", "bagaj")

    /** [date] at [hour]:00 in [zone], in ms. */
    fun millisAt(zone: ZoneId, date: LocalDate, hour: Int): Long = date.atTime(hour, 0).atZone(zone).toInstant().toEpochMilli()
}

/** The night summary with the timeline's names for its fields. */
fun NightSummary(start: Long, end: Long, geceAcik: Boolean, nobetSayisi: Int, engelleme: Int): NightSummary =
    NightSummary(start, nobetSayisi, engelleme, end, geceAcik)

/** The timeline's body: the night summary card ([NightSummaryContent]). */
@Composable
internal fun ColumnScope.SummaryContent(
    filter: MutableState<RequestState>,
    events: List<ListEvent>,
    colors: CarColorPalette,
    zone: ZoneId,
    today: LocalDate,
    formatter: SimpleDateFormat,
    night: NightSummary,
    bars: List<ClipPage?>,
    referenceMs: Long,
) = NightSummaryContent(filter, events, colors, zone, today, formatter, night, bars, referenceMs)
