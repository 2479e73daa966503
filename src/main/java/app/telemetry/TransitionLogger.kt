/*
 * Reports when the code stored for a key changes, naming the previous code and how many seconds it
 * held. State lives in one shared object guarded by its own lock. Posting happens outside that
 * lock, and its failures are swallowed.
 */
package app.telemetry

object TransitionLogger {

    private val state = EnterExitState()

    fun logTransition(
        key: String,
        value: String,
        severityMap: Set<String>,
        detail: String,
        flags: Int,
    ) {
        val now = System.currentTimeMillis()
        val extraDetail = if (flags and 0x10 != 0) "" else detail
        // A changed code is recorded; reporting the change is rate limited per key
        val transition = synchronized(state) {
            val previous = state.lastCodes[key]
            // A repeated value keeps the original timestamp, so the duration runs from when the
            // code first appeared; the first value seen for a key is only stored.
            if (previous != null && previous.first == value) {
                null
            } else {
                state.lastCodes[key] = value to now
                if (previous == null) {
                    null
                } else {
                    val limiter = state.limiters.getOrPut(key) {
                        RateLimiter3(state.limitCount, state.limitWindowMs)
                    }
                    // A change refused by the limiter is still stored but not reported.
                    if (!limiter.tryAcquire(now, null)) {
                        null
                    } else {
                        // Seconds are truncated and clamped at zero if the wall clock stepped
                        // back.
                        Gecis(previous.first, ((now - previous.second) / 1000).coerceAtLeast(0L))
                    }
                }
            }
        }
        if (transition != null) {
            runCatching {
                RecognitionUploader.postEvent("$key.gecis", key, if (value in severityMap) "bilgi" else "uyari", hash = value, zarfMesaj = "onceki=${transition.onceki} sure=${transition.sureSn}s" +
                        (if (extraDetail.isEmpty()) "" else " $extraDetail"))
            }
        }
    }
}
