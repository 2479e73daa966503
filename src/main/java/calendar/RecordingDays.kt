package calendar

import core.Recording
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/** A day of the recordings list and how many recordings it holds. */
data class RecordingDay(val date: LocalDate, val count: Int)

private fun Recording.dayIn(zone: ZoneId): LocalDate = Instant.ofEpochMilli(time).atZone(zone).toLocalDate()

/** The days the recordings fall on in [zone] (by start time), newest first, with their counts. */
fun groupByDay(recordings: List<Recording>, zone: ZoneId): List<RecordingDay> =
    recordings.groupingBy { it.dayIn(zone) }.eachCount()
        .map { (date, count) -> RecordingDay(date, count) }
        .sortedByDescending { it.date }

/** The chosen day while it is still among [days]; otherwise null (all days). */
fun pickDay(selected: LocalDate?, days: List<RecordingDay>): LocalDate? =
    selected?.takeIf { day -> days.any { it.date == day } }

/** The recordings of [date] in [zone], in their order; all of them when [date] is null. */
fun recordsOn(recordings: List<Recording>, date: LocalDate?, zone: ZoneId): List<Recording> =
    if (date == null) recordings else recordings.filter { it.dayIn(zone) == date }
