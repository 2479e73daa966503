package app.telemetry

/**
 * Kuyruktaki olayların şimdi gönderilip gönderilmeyeceğine karar verir: ağ ve lisans gerekir,
 * başarısız denemelerden sonra [EventFilter.retryDelaysMs] kadar beklenir.
 */
class SendPolicy(private val state: ActivityState) {
    /** Bytes a day after which only errors and urgent events are sent. */
    val dailyByteLimit: Long = 2L * 1024 * 1024

    fun shouldSend(
        now: Long, count: Int, networkReady: Boolean, licensed: Boolean,
        hasErrors: Boolean, sentToday: Long, urgent: Boolean,
    ): Boolean {
        if (count <= 0 || !networkReady || !licensed) return false
        val (lastSuccess, lastAttempt, attempts) = synchronized(state) {
            Triple(state.lastSuccessMs, state.lastActivityMs, state.attemptsSinceSuccess)
        }
        if (attempts > 0 && lastAttempt != Long.MIN_VALUE) {
            val delays = EventFilter.retryDelaysMs
            // A negative gap after a clock change does not hold the queue back.
            if (now - lastAttempt in 0L until delays[minOf(attempts, delays.size) - 1]) return false
        }
        if (hasErrors || urgent) return true
        if (sentToday >= dailyByteLimit) return false
        // A full batch (50 events, as DiskQueue.unsentEvents takes) goes at once; smaller ones wait
        // up to the longest retry delay since the last success.
        return count >= 50 || lastSuccess == Long.MIN_VALUE || now - lastSuccess !in 0L until EventFilter.retryDelaysMs.last()
    }
}
