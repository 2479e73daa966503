package app.telemetry

/**
 * Lets a value through when it differs from the last one let through under the same key, or when the last one is at
 * least the window old (RecordingHelper kind 13: turn-signal state lines).
 */
class ChangeGate {
    private val last = HashMap<String, Pair<String, Long>>()

    @Synchronized
    fun accept(value: String, key: String, nowMs: Long, windowMs: Long): Boolean {
        val previous = last[key]
        if (previous != null && previous.first == value && nowMs - previous.second in 0 until windowMs) return false
        last[key] = value to nowMs
        return true
    }
}
