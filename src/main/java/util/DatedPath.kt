package util

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

private val DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ROOT)
private val STAMP: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss", Locale.ROOT)

/**
 * Path (relative to a recording root) a finished recording started at [startMs] is moved to, dated in
 * [zone]: "<prefix>/<yyyy-MM-dd>/<prefix>-<yyyyMMdd-HHmmss>.mp4" (the stamp as KameraKaydi names its
 * recordings). The caller tries "_2", "_3" ... before ".mp4" when the name is taken.
 */
fun buildDatedPath(startMs: Long, prefix: String, zone: ZoneId): String {
    val time = Instant.ofEpochMilli(startMs).atZone(zone)
    return "$prefix/${DAY.format(time)}/$prefix-${STAMP.format(time)}.mp4"
}
