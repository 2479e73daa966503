/*
 * Decides when a new attempt is due while the link is opened and connected but access is not
 * granted. update compares fresh flags with the stored ones to pick a reason, and shouldNotify
 * gates that reason on remaining attempts and the cooldown. recordAttempt counts and times each
 * attempt, and setOutcome leaves a retry pending unless the result is "tamam"; all of them share
 * this state under the instance lock.
 */
package app.recording

internal class ConnectionState {
    private var opened = false
    private var connected = false
    private var accessGranted: Boolean? = null
    private var pending = false
    private var lastTimeMs: Long? = null
    private var count = 0
    private val maxAttempts = 3
    private val cooldownMs = 60_000L

    @Synchronized
    fun recordAttempt(nowMs: Long) {
        count++
        lastTimeMs = nowMs
        pending = false
    }

    @Synchronized
    fun setOutcome(sonuc: String) { pending = sonuc != "tamam" }

    // Returns the reason for a new attempt, or null when none is due
    @Synchronized
    fun update(opened: Boolean, granted: Boolean, connected: Boolean, nowMs: Long): String? {
        // The first matching case wins, and each case compares against the previous flags, which
        // the next line overwrites. When no flag changed, a pending retry yields "yeniden".
        val topic = when {
            opened && !this.opened -> "acildi"
            connected && !this.connected -> "baglandi"
            accessGranted == true && !granted -> "erisimKaybi"
            pending -> "yeniden"
            else -> null
        }
        this.opened = opened; this.connected = connected; accessGranted = granted
        if (topic != null && opened && !granted && connected && count < maxAttempts) pending = true
        return if (topic != null && shouldNotify(opened, granted, connected, nowMs)) topic else null
    }

    // An attempt is allowed while attempts remain and the cooldown since the last one has passed
    @Synchronized
    fun shouldNotify(opened: Boolean, granted: Boolean, connected: Boolean, nowMs: Long): Boolean =
        opened && !granted && connected && count < maxAttempts &&
            (lastTimeMs == null || nowMs - lastTimeMs!! >= cooldownMs)
}
