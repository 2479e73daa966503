package app.rssi.observer

/**
 * Keeps the last recent reading of the selected phones, so that a short gap in the measurements
 * does not lose the phone's signal and connection state.
 */
class PhoneStatusCache {
    /** A phone reading taken at [sampleAtElapsedMs] on the elapsed-realtime clock. */
    data class Status(val sampleAtElapsedMs: Long, val signal: Double, val connected: Boolean, val bluetoothEnabled: Boolean?)

    @Volatile var lastKey: List<String>? = null
    @Volatile var lastAtMs: Long = -1L
    @Volatile var lastStatus: Status? = null
    @Volatile var lastValue: PhoneSample? = null

    /** Takes a recent sample in; answers the last status when it is at most 30 s old. */
    @Synchronized
    fun update(sample: PhoneSample, now: Long): Status? {
        lastValue = sample
        val connected = sample.connected
        if (sample.isRecent(now) && connected != null) {
            lastStatus = Status(sample.timestamp, (sample.signal ?: -127).toDouble(), connected, sample.bluetooth)
            lastAtMs = now
        }
        return lastStatus?.takeIf { now - it.sampleAtElapsedMs in 0L..30_000L }
    }
}
