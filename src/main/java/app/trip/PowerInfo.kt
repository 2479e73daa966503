/*
 * Holds the latest drive power, power-limit code, battery temperature and peak power, each with
 * the time it was read.
 */
package app.trip

import kotlin.math.max

data class PowerInfo(
    val kw: Double?,
    val powerMs: Long,
    val limitCode: Int?,
    val limitMs: Long,
    val temperature: Double?,
    val temperatureMs: Long,
    val peakKw: Double?,
    val lastMs: Long,
    val driving: Boolean
) {
    /**
     * Maps the limit code only while its reading is fresh, so code 1 gives "sinirli" and a stale
     * reading or other code gives "bilinmiyor".
     */
    fun getLimitStatus(now: Long): String =
        if (isFresh(limitMs, now, "instrument.getDrivePowerLimitIndicatorState")) {
            when (limitCode) {
                1 -> "sinirli"
                2 -> "gostergeKapali"
                else -> "bilinmiyor"
            }
        } else "bilinmiyor"

    /**
     * A zero timestamp means the value was never read; otherwise the check uses the later of
     * lastMs and timeMs.
     */
    fun isFresh(timeMs: Long, now: Long, key: String): Boolean =
        timeMs > 0L && DataCollector.isWithinGroupWindow(key, timeMs, now, max(lastMs, timeMs), driving)

    override fun toString(): String =
        "GucBilgisi(kw=$kw, gucMs=$powerMs, sinirKod=$limitCode, sinirMs=$limitMs, sicaklik=$temperature, " +
            "sicaklikMs=$temperatureMs, tepeKw=$peakKw, sonMs=$lastMs, suruste=$driving)"
}
