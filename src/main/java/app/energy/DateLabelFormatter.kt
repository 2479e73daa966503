/*
 * Turns a timestamp into a day label relative to now by truncating both instants to local midnight
 * in the default time zone and counting whole calendar days between them. That count picks a
 * localized key, a capitalized weekday name or a day-month date.
 */
@file:JvmName("DateLabelFormatter")

package app.energy

import app.input.localize
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Bir zaman damgasını şimdiki ana göre gün etiketi olarak biçimlendirir.
 * Gün farkı 0/1 ise bugün/dün, 2-6 ise gün adı; aksi halde "d MMM".
 *
 * Zaman damgaları yerel saat dilimine göre gün başına yuvarlanır.
 */
fun formatDayLabel(ts: Long, now: Long, locale: Locale): String {
    val tz = TimeZone.getDefault()
    val tsDay = Calendar.getInstance(tz).apply {
        timeInMillis = ts
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }
    val nowDay = Calendar.getInstance(tz).apply {
        timeInMillis = now
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }
    var diffDays = 0
    if (tsDay.before(nowDay)) {
        val c = tsDay.clone() as Calendar
        // Stepping a copy one calendar day at a time, instead of dividing milliseconds, counts
        // days lengthened or shortened by daylight-saving shifts as one day each; the 400 cap only
        // bounds the loop.
        while (c.before(nowDay) && diffDays < 400) {
            c.add(Calendar.DAY_OF_MONTH, 1); diffDays++
        }
    } else {
        val c = tsDay.clone() as Calendar
        while (c.after(nowDay) && diffDays > -400) {
            c.add(Calendar.DAY_OF_MONTH, -1); diffDays--
        }
    }

    // Negative counts (future days) and counts above 6 all fall to the "d MMM" branch, so a
    // timestamp tomorrow shows as a date.
    return when (diffDays) {
        0 -> localize("ys.y.bugun")
        1 -> localize("ys.y.dun")
        in 2..6 -> SimpleDateFormat("EEEE", locale).apply { timeZone = tz }
            .format(Date(ts)).replaceFirstChar { c ->
                if (c.isLowerCase()) c.titlecase(locale) else c.toString()
            }
        else -> SimpleDateFormat("d MMM", locale).apply { timeZone = tz }
            .format(Date(ts))
    }
}
