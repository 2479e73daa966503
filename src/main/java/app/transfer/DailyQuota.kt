package app.transfer

import android.content.SharedPreferences
import app.kayit.RecordingHelper
import java.time.Instant
import java.time.ZoneId

/**
 * The transfer budget of the phone link, kept in the "aktarim_butce" preferences ([settings] =
 * RecordingHelper(context, type) over them): bytes sent today ("gun" day key, "gunBayt"), this
 * month ("ay" = dayKey / 100, "ayBayt"), and the once-a-day override flag "gunOnay" that
 * CommandDispatcher.reserveBudget sets after the user confirms. [dailyLimitBytes] is given by the
 * one who builds the dispatcher; nothing in the tree fixes the figure.
 */
class DailyQuota(
    @JvmField val settings: RecordingHelper,
    private val dailyLimitBytes: Long,
    private val zone: ZoneId = ZoneId.systemDefault(),
) {
    private val prefs: SharedPreferences get() = settings.preferences as SharedPreferences

    /** The local day of [now] as yyyyMMdd, so dayKey / 100 is the month yyyyMM. */
    fun dayKey(now: Long): Long {
        val date = Instant.ofEpochMilli(now).atZone(zone).toLocalDate()
        return date.year * 10000L + date.monthValue * 100L + date.dayOfMonth
    }

    /** Starts a new day (and month) when [now] lies past the stored one: counters and the override go back to 0. */
    @Synchronized
    fun rollover(now: Long) {
        val day = dayKey(now)
        if (prefs.getLong("gun", 0L) == day) return
        val editor = prefs.edit().putLong("gun", day).putLong("gunBayt", 0L).putLong("gunOnay", 0L)
        if (prefs.getLong("ay", 0L) != day / 100) {
            editor.putLong("ay", day / 100).putLong("ayBayt", 0L)
        }
        editor.apply()
    }

    /** Bytes counted on the day of [now]. */
    @Synchronized
    fun todayBytes(now: Long): Long =
        if (prefs.getLong("gun", 0L) == dayKey(now)) prefs.getLong("gunBayt", 0L) else 0L

    /** Whether sending [bytes] more on the day of [now] would pass the daily limit; not once the day's override is set. */
    @Synchronized
    fun exceeds(now: Long, bytes: Long): Boolean = todayBytes(now) + bytes > dailyLimitBytes &&
        !(prefs.getLong("gun", 0L) == dayKey(now) && prefs.getLong("gunOnay", 0L) == 1L)

    /** Adds [bytes] sent at [now] to the day and month totals. */
    @Synchronized
    fun recordBytes(now: Long, bytes: Long) {
        rollover(now)
        prefs.edit()
            .putLong("gunBayt", prefs.getLong("gunBayt", 0L) + bytes)
            .putLong("ayBayt", prefs.getLong("ayBayt", 0L) + bytes)
            .apply()
    }
}

/** The preferences a RecordingHelper(context, type) holds ("aktarim_butce"). */
internal val RecordingHelper.preferences: Any? get() = value

/** putEntry under the name the budget's callers use. */
internal fun RecordingHelper.putLong(amount: Long, key: String) = putEntry(amount, key)
