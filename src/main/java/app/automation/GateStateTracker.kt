/*
 * Turns successive gate signals and vehicle states into at most one pending SignalRequest. Each
 * evaluate call first drops stale or replaced sources and reacts to door and park changes. It then
 * either re-confirms the pending rule through stillMatches or creates a new request. An AC request
 * comes from a fresh near reading, and a KILITLE or GERI_KILITLE request from a confirmed absence.
 * Every timing check compares the caller's time with signal timestamps through isWithin. settle is
 * called after a request is handled: it clears the pending and decision fields and decides whether
 * presence timing carries over.
 */
package app.automation

class GateStateTracker {
    /**
     * vehiclePresent is only read here; it gates the GERI_KILITLE path.
     */
    var state = "veriBekleniyor"; var vehiclePresent = false
    private var sourceId = ""; private var lastSourceTime = -1L
    private var prevParkState: Int? = null; private var prevDoorState: Int? = null
    private var lastSequence = -1L; private var armed = true
    private var keyInside = false; private var queryMark = -1L
    private var pendingSince: Long? = null; private var presentSince: Long? = null
    private var lastDoorState = -1; var pendingRule: SignalRequest? = null
    var decided = false; var lastRule: SignalRequest? = null
    /**
     * Pre-incremented for each new request, so numbers start at 1 and never repeat within one
     * tracker.
     */
    private var ruleCounter = 0L

    /**
     * If the rule equals lastRule, is AC, and the vehicle has lock 1, is parked, is closed and
     * shows the same door event, presence timing starts at time and the door event is saved. Any
     * non-AC rule instead drops presence and keyInside. Every call clears decided, lastRule,
     * pendingRule and pendingSince.
     */
    fun settle(rule: SignalRequest, time: Long, vehicle: VehicleState) {
        val keeping = rule == lastRule && rule.tur == GateAction.AC &&
            vehicle.kilit == 1 && vehicle.isParked() &&
            vehicle.kapali == true && vehicle.kapiOlayi == rule.kapiOlayi
        if (keeping) {
            presentSince = time; lastDoorState = vehicle.kapiOlayi
        } else if (rule.tur != GateAction.AC) {
            presentSince = null; keyInside = false
        }
        decided = false; lastRule = null; pendingRule = null; pendingSince = null
    }

    fun evaluate(time: Long, signal: GateSignal, vehicle: VehicleState): SignalRequest? {
        // An empty session, a reading older than 2 s, or a reading stamped after time all reset
        // tracking, which also re-arms AC.
        if (signal.session.isBlank() || !isWithin(time, signal.time, 2_000L)) {
            reset("kaynakYok"); return null
        }
        // sourceId is assigned after reset because reset blanks it; a backwards timestamp counts
        // as a new source.
        if (sourceId == signal.session) {
            if (lastSourceTime >= 0L && signal.time < lastSourceTime) {
                reset("kaynakYenilendi"); sourceId = signal.session
            }
        } else {
            reset("kaynakYenilendi"); sourceId = signal.session
        }
        lastSourceTime = signal.time
        val doorEvent = vehicle.kapiOlayi
        if (prevDoorState != null && prevDoorState != doorEvent) markReason("kapiOlayi")
        prevDoorState = doorEvent
        val lock = vehicle.kilit
        if (!vehicle.isParked()) {
            markReason("parkDegil"); presentSince = null; keyInside = false
            prevParkState = lock; return null
        }
        // A lock change from 1 to 2 disarms AC and drops presence; the lock is recorded even while
        // unparked, so the transition is still seen later.
        if (prevParkState == 1 && lock == 2) {
            armed = false; presentSince = null; keyInside = false
        }
        prevParkState = lock
        // A door not reported closed (false or null), or a door event other than the one saved by
        // settle, restarts presence timing. Only an explicit false marks the key as inside.
        if (vehicle.kapali != true ||
            presentSince?.let { doorEvent != lastDoorState } == true
        ) {
            presentSince = null
            if (vehicle.kapali == false) keyInside = true
            markReason("kapiAcikVeyaDegisti")
        }
        // Presence counts as fresh for 12 s here, but the lock decision below also demands a 3 s
        // freshness.
        val presenceFresh = isWithin(time, signal.presenceTime, 12_000L)
        if (presenceFresh && signal.presence == 1) {
            keyInside = true; presentSince = null; markReason("anahtarIceride")
        }
        val near = signal.near
        // Besides reset, this is the only way to re-arm AC.
        if (near == 0 && isWithin(time, signal.nearTime, 3_000L)) armed = true
        // A matching candidate is returned again on every call, or null while decided is set. A
        // non-matching one is dropped and evaluation continues.
        pendingRule?.let { candidate ->
            if (stillMatches(candidate, time, signal, vehicle)) return candidate.takeUnless { decided }
            markReason("kosulDegisti")
        }
        if (decided) return null
        // Only a strictly larger order can fire AC, and lastSequence advances even when the AC
        // conditions fail.
        if (signal.order > lastSequence) {
            lastSequence = signal.order
            if (armed && lock == 2 && vehicle.kapali == true && near == 1 &&
                isWithin(time, signal.nearTime, 3_000L)
            ) {
                armed = false
                return SignalRequest(GateAction.AC, ++ruleCounter, time, signal, vehicle.kapiOlayi)
                    .also { pendingRule = it; state = "AC" }
            }
        }
        if (lock != 1 || vehicle.kapali != true) { pendingSince = null; return null }
        // Only a fresh presence of exactly 0 proceeds; null or 1 keeps waiting.
        if (!presenceFresh || signal.presence != 0) {
            pendingSince = null; state = "anahtarSonucuBekleniyor"; return null
        }
        val present = vehiclePresent && presentSince != null
        if (!present && !keyInside) {
            state = "ayrilisBekleniyor"; return null
        }
        if (pendingSince == null) {
            pendingSince = time; queryMark = signal.query
        }
        val start = if (present) presentSince!! else pendingSince!!
        // Example: with pendingSince 10000 and time 24000, 14000 < 15000, so it waits. At 25000 it
        // proceeds only if query exceeds queryMark and presenceTime is within 3 s.
        if (time - start < 15_000L || signal.query <= queryMark ||
            !isWithin(time, signal.presenceTime, 3_000L)
        ) {
            state = "ayrilisDogrulaniyor"; return null
        }
        val action = if (present) GateAction.GERI_KILITLE else GateAction.KILITLE
        return SignalRequest(action, ++ruleCounter, time, signal, vehicle.kapiOlayi)
            .also { pendingRule = it; state = action.name }
    }

    /**
     * Leaves decided, lastRule and source tracking untouched.
     */
    fun markReason(reason: String) { pendingRule = null; pendingSince = null; state = reason }

    fun reset(reason: String) {
        markReason(reason); decided = false; lastRule = null
        sourceId = ""; lastSourceTime = -1L; lastSequence = -1L
        prevParkState = null; prevDoorState = null; armed = true
        keyInside = false; presentSince = null
    }

    fun stillMatches(
        candidate: SignalRequest,
        time: Long,
        signal: GateSignal?,
        vehicle: VehicleState,
    ): Boolean {
        // The candidate must still be the pending rule from the same fresh session. Its bas must
        // be within 3 s of time, and the vehicle must stay parked and closed with the same door
        // event.
        if (pendingRule != candidate || signal == null || signal.session.isBlank() ||
            !isWithin(time, signal.time, 2_000L) ||
            signal.session != candidate.sinyal.session ||
            !isWithin(time, candidate.bas, 3_000L) ||
            !vehicle.isParked() || vehicle.kapali != true ||
            vehicle.kapiOlayi != candidate.kapiOlayi
        ) return false
        // AC needs near still 1 and an order at or past the candidate's. Lock actions need
        // presence still 0 and a query at or past the candidate's. Both need a timestamp within 3
        // s.
        return if (candidate.tur == GateAction.AC) {
            vehicle.kilit in listOf(1, 2) && signal.near == 1 &&
                signal.order >= candidate.sinyal.order &&
                isWithin(time, signal.nearTime, 3_000L)
        } else {
            vehicle.kilit in listOf(1, 2) && signal.presence == 0 &&
                signal.query >= candidate.sinyal.query &&
                isWithin(time, signal.presenceTime, 3_000L)
        }
    }

    companion object {
        /** [since] gecerliyse ve [time] ondan en fazla [windowMs] sonraysa true. */
        @JvmStatic
        fun isWithin(time: Long, since: Long, windowMs: Long): Boolean {
            if (since >= 0L) {
                // Example: time 5000 and since 3500 give 1500, inside a 2000 window. Since 5500
                // gives -500, so timestamps ahead of time are rejected.
                val elapsed = time - since
                if (elapsed in 0L..windowMs) return true
            }
            return false
        }
    }
}
