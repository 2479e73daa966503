package app.telemetry

/** Başarısız denemelerden sonra [EventFilter.retryDelaysMs] sırasıyla artan bekleme. */
class Backoff {
    var failures: Int = 0
    var until: Long = Long.MIN_VALUE

    fun isActive(now: Long): Boolean = failures > 0 && now < until

    fun record(now: Long) {
        failures++
        val delays = EventFilter.retryDelaysMs
        until = now + delays[minOf(failures, delays.size) - 1]
    }

    fun reset() {
        failures = 0
        until = Long.MIN_VALUE
    }
}
