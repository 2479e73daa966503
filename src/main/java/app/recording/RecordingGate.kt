/*
 * Turns a ProcessingResult profile and a SensorData snapshot into a RecordingDecision on each
 * evaluate call, and keeps its state between calls. A disabled profile, missing or future-dated
 * data, out-of-range values, a four-wheel value of 1 or reverse gear while inMotion resets
 * everything and returns state 0 with a reason. Valid data that is too old repeats the previous
 * decision. A signal sets state 2 or 3 and extends activeUntil. markTouched, or a speed above the
 * limit, suppresses that state until the state changes.
 */
package app.recording

// Sinyal, vites ve hız verisinden kayıt kararını üreten durum makinesi; 0 kapalı durumu gösterir.
class RecordingGate {
    /**
     * Takes the value 2 for signal 2 or 3, 3 for signal 4 or 5, and 0 otherwise.
     */
    private var state = 0
    private var activeUntil = 0L
    /**
     * Holds the state value that is being suppressed; 0 means none. It is cleared as soon as state
     * differs from it.
     */
    private var touchState = 0
    private var reason: String? = null
    private var lastTimestamp = 0L
    private var lastDecision: RecordingDecision? = null

    // Etkin bir durum varsa onu dokunuşla bastırılmış olarak işaretler.
    fun markTouched() { if (state != 0) {
        touchState = state
        reason = "dokunus"
    } }

    // Verinin tazeliğini denetler, sinyalden durumu günceller ve hız eşiği aşılınca durumu bastırır.
    fun evaluate(profile: ProcessingResult, data: SensorData, now: Long): RecordingDecision {
        // A clock that moves backwards discards all held state, including the cached decision.
        if (now < lastTimestamp) {
            state = 0
            activeUntil = 0L
            touchState = 0
            reason = null
            lastDecision = null
        }
        lastTimestamp = now
        fun resetWithReason(next: String): RecordingDecision {
            state = 0
            activeUntil = 0L
            touchState = 0
            reason = null
            lastDecision = null
            return RecordingDecision(0, next, null)
        }
        fun isWithin(target: Long, windowMs: Long, base: Long?): Boolean =
            base != null && target - base in 0..windowMs

        val signal = if (profile.enabled) data.signalMs else null
        if (!profile.enabled) return resetWithReason("kapali")
        if (signal == null || signal > now || data.signal !in 1..5) return resetWithReason("veri")
        val gear = data.gearMs?.takeIf { it <= now }?.let { data.gear.takeIf { gear -> gear in 1..6 } } ?: return resetWithReason("veri")
        val wheeledDataMs = data.fourWheelMs?.takeIf { it <= now }
        if (profile.fourWheel && (wheeledDataMs == null || data.fourWheel !in 1..2)) return resetWithReason("veri")

        val reverseGear = gear == 2
        val signalWindow = if (gear == 1 || gear == 3) 6000L else 1500L
        // Stale data leaves state untouched. With gear 1 the window is 6000 ms, so a signal 7000
        // ms old returns the cached decision, or state 0 with no reason.
        if (!isWithin(now, signalWindow, signal) || !isWithin(now, 2000L, data.gearMs) || (profile.fourWheel && !isWithin(now, signalWindow, wheeledDataMs))) return lastDecision ?: RecordingDecision(0, null, null)
        if (profile.fourWheel && data.fourWheel == 1) return resetWithReason("dortlu")
        if (profile.inMotion && reverseGear) return resetWithReason("geri")

        val desired = when (data.signal) {
            2, 3 -> 2
            4, 5 -> 3
            else -> 0
        }
        // With durationMs 3000 at now 10000, a later signal 1 keeps the state until now reaches
        // 13000.
        if (desired != 0) { state = desired; activeUntil = now + profile.durationMs }
        else if (now >= activeUntil) state = 0
        if (state != touchState) { touchState = 0; reason = null }

        if (state != 0 && touchState == 0 && profile.speedLimit > 0) {
            val speed = data.speed?.takeIf { it.isFinite() }
            val timestamp = data.speedMs
            // The speed reading must be finite, not in the future and at most 2000 ms old. It can
            // start a suppression but never ends one.
            if (speed != null && timestamp != null && now - timestamp in 0L..2000L && speed > profile.speedLimit) {
                touchState = state
                reason = "hizUstu"
            }
        }
        // A suppressed state is reported as 0 with the suppression reason.
        val result = if (touchState != 0) RecordingDecision(0, null, reason) else RecordingDecision(state, null, null)
        lastDecision = result
        return result
    }
}
