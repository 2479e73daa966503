package app.telemetry

import java.util.HashMap

/** Duplicate-suppression gate: [tryAcquire] returns false while the key was last fired with the same
 *  fingerprint less than `windowMs` ago; otherwise it records this fire and returns true.
 *  The map is cleared once it holds more than 256 keys. */
class RateLimiter2 {
    val lastSendTimes: HashMap<String, Pair<String?, Long>> = HashMap()

    /**
     * Synchronized so the check and the record happen as one step.
     */
    @Synchronized
    fun tryAcquire(anahtar: String, fingerprint: String?, now: Long, windowMs: Long): Boolean {
        val previous = lastSendTimes[anahtar]
        if (previous != null && previous.first == fingerprint) {
            val elapsed = now - previous.second
            // A negative elapsed time or one of at least windowMs lets the fire through. A
            // different fingerprint always passes.
            if (elapsed in 0 until windowMs) return false
        }
        lastSendTimes[anahtar] = fingerprint to now
        // Clearing forgets every key, so any key may fire again at once.
        if (lastSendTimes.size > 256) lastSendTimes.clear()
        return true
    }
}
