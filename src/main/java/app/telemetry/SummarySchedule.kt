package app.telemetry

import java.security.SecureRandom
import java.util.TimeZone

/** Gün özeti yüklemesinin zamanlaması: günlük rastgele gecikme, son başarı ve geri çekilme. */
class SummarySchedule(val random: SecureRandom) {
    var dayStart: Long = Long.MIN_VALUE
    var jitter: Int = 0
    var lastSuccess: Long = Long.MIN_VALUE
    val backoff = Backoff()

    /** Start of the local day that holds [now]. */
    fun dayStartOf(now: Long): Long = now - Math.floorMod(now + TimeZone.getDefault().getOffset(now), 86_400_000L)

    @Synchronized
    fun markSuccess(now: Long) {
        lastSuccess = now
        backoff.reset()
    }
}
