package recording

import app.torvetro.arac.byd.AracOkuyucu

/** Small helpers of the recorder's diagnostics reports. */
object RecordingUtils {
    /** Age of [zaman] at [now] in whole seconds, capped at 9999; -1 when missing, zero or in the future. */
    fun ageSeconds(now: Long, zaman: Long?): Long =
        if (zaman != null && zaman > 0L && zaman <= now) ((now - zaman) / 1000).coerceAtMost(9999L) else -1L

    /** The report reason of [error]: its root's message (reflection layers unwrapped), else the root's class name. */
    fun failureMessage(error: Throwable): String {
        val kok = AracOkuyucu.kokHata(error)
        return kok.message?.takeIf { it.isNotBlank() }?.take(80) ?: kok.javaClass.simpleName
    }
}
