/*
 * Tracks, across repeated calls to evaluate, whether the vehicle was seen moving and then stopped
 * for long enough to produce a Karar. A fresh reading with speed above 1.0 and a gear other than 1
 * arms pending. Later calls look for a stop reason, and one is returned once that reason has
 * lasted 10000 ms. Pending and reason are then cleared.
 */
package app.sync

import app.recording.VehicleState

class DecisionState {
    var pending = false
    var startMs = 0L
    var reason: String? = null
    var lastMs = 0L

    @Synchronized
    fun evaluate(value: VehicleState, now: Long): Karar? {
        // A reading is fresh only if taken 0 to 12000 ms before now. Future timestamps and missing
        // ones fail the check.
        fun fresh(at: Long?) = at != null && now - at in 0 until 12001L
        val speed = value.speed?.takeIf { it.isFinite() && fresh(value.speedAt) }
        val gear = value.gear?.takeIf { it in 1 until 7 && fresh(value.gearAt) }
        if (speed != null && gear != null && speed > 1.0 && gear != 1) {
            pending = true
            reason = null
            return null
        }
        if (!pending) return null
        val neden = when {
            freshReading(2, value, now) == null -> "kontakKapandi"
            freshReading(1, value, now) == null -> "pP"
            else -> null
        }
        if (neden == null) {
            val gearNow = value.gear
            if (fresh(value.gearAt) && gearNow != null && gearNow != 1 && value.power != 0.0) {
                reason = null
                return null
            }
            // lastMs only advances while a stop reason is seen, so a stop reason held across gaps
            // of up to 60000 ms keeps its original startMs.
            if (now - lastMs > 60000L) reason = null
            return null
        }
        if (reason == null) {
            startMs = now
            reason = neden
        } else if (neden == "kontakKapandi") {
            reason = neden
        }
        lastMs = now
        // Example: "pP" first seen at now=0 sets startMs=0. A call at 9999 returns null, and one
        // at 10000 returns Karar(0, "pP").
        if (now - startMs < 10000L) return null
        return Karar(startMs, reason ?: neden).also {
            pending = false
            reason = null
        }
    }
}
