package app.recording

/** Why a recording condition (mask bits 1, 2, 4, 8) is not met yet: null when it is met. */
object RecordingStatusMessage {
    // Bits: 1 and 2 need a known gear and speed (2 uses the mode signal when it is reported),
    // 4 needs the vehicle to be stopped outside gears 2, 4, 5 and 6; bit 8 disables the check.
    fun conditionStatus(mask: Int, signals: VehicleState, nowMs: Long): String? {
        var flags = mask
        // Masks outside 0..15 are treated as 0, so the check reads as switched off ("kapali")
        // rather than failing.
        if (flags < 0 || flags >= 16) flags = 0
        if (flags == 0) return "kapali"
        // Bit 8 wins over every other bit.
        if (flags and 8 != 0) return null
        var missing = 1
        var gear = signals.gear
        if (gear != null) {
            // Only gears 1..6 with a reading that passes isFresh are used. Anything else is
            // treated as unknown.
            if (1 > gear || gear >= 7 || !isFresh(nowMs, signals.gearAt)) gear = null
        }
        var speed = signals.speed
        // A speed that is stale, negative or not finite counts as unknown. This makes the later
        // "speed < 0.5" tests false, so they never pass on bad data.
        if (speed == null || speed.isInfinite() || speed.isNaN() || !(speed >= 0.0) || !isFresh(nowMs, signals.speedAt)) {
            speed = null
        }
        val modeAt = signals.modeAt
        var mode = signals.mode
        if (mode != null) {
            // Mode values outside 0..4, or stale ones, become unknown.
            if (!listOf(0.0, 1.0, 2.0, 3.0, 4.0).contains(mode) || !isFresh(nowMs, modeAt)) mode = null
        }
        var pending: Int
        if (flags and 1 != 0) {
            // The condition is met in gear 1 below 0.5 km/h. Otherwise the result is "waiting", or
            // "no data" while gear or speed is unknown.
            if (gear != null && gear == 1 && speed != null && speed < 0.5) return null
            pending = if (gear == null || speed == null) 1 else 0
        } else {
            pending = 0
        }
        if (flags and 2 != 0) {
            // modeAt is null when the mode signal was never reported. In that case bit 2 falls
            // back to the gear and speed rule of bit 1. A reported but stale mode counts as
            // missing data instead.
            if (modeAt == null) {
                if (gear != null && gear == 1 && speed != null && speed < 0.5) return null
                if (gear == null || speed == null) pending = 1
            } else {
                if (mode == 0.0 && (speed == null || speed < 0.5)) return null
                if (mode == null) pending = 1
            }
        }
        if (flags and 4 != 0) {
            // Met when the vehicle is known to be moving, or is in gear 2, 4, 5 or 6.
            if (speed != null && (speed >= 0.5 || gear in listOf(2, 4, 5, 6))) return null
            // missing starts at 1, so with bit 4 set and gear or speed unknown the result is
            // "veriYok". For example, mask 4 with no gear and speed 0.2 gives "veriYok".
            if (gear != null && speed != null) missing = pending
        } else {
            missing = pending
        }
        return if (missing != 0) "veriYok" else "bekliyor"
    }

    // A reading counts when it is at most 12 s old.
    fun isFresh(nowMs: Long, timestamp: Long?): Boolean {
        if (timestamp != null) {
            val age = nowMs - timestamp
            // The age must lie in 0..12000 ms inclusive. A timestamp later than nowMs is never
            // fresh.
            if (0L <= age && age < 12001L) return true
        }
        return false
    }
}
