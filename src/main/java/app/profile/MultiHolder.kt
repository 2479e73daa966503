/*
 * Turns successive vehicle status readings into a tracked open state and finished Trip records.
 * The holder keeps the current OpenState in its delegate. Each mergeSession call classifies a
 * reading, then either extends that state or closes it, possibly yielding a Trip, and replaces it.
 * Durations are differences between the reading's timestamp and the stored state's times, so a
 * reading older than the stored state never yields a Trip and never resumes.
 */
package app.profile

import vehicle.Gear
import vehicle.OpenState
import vehicle.Trip
import vehicle.VehicleState
import vehicle.VehicleStatus

/**
 * Holds one of several delegates; [kind] tells which role the instance plays.
 */
open class MultiHolder(
    @JvmField val kind: Int,
    flag: Boolean
) {
    /**
     * Carries the OpenState between mergeSession calls; when it is null, mergeSession behaves as
     * if no state were open.
     */
    @JvmField
    var delegate: Any? = null

    /** The held delegate under the name the park collector uses (kind 6 holds the open park session). */
    var value: Any?
        get() = delegate
        set(v) { delegate = v }

    constructor(delegate: Any?, kind: Int) : this(kind, false) {
        this.delegate = delegate
    }

    /**
     * Returns a Trip only when an active state is replaced by a different state after lasting at
     * least 120000 ms; otherwise it returns null.
     */
    open fun mergeSession(state: VehicleStatus): Trip? {
        // A reading without powerState leaves the held state untouched and yields nothing.
        val battery = state.powerState ?: return null

        // Powerstate 0 gives KAPALI. Powerstate 1 or 2 in gear P at speed at most 0.5, where a
        // missing speed counts as 0, gives ACIK_P. Everything else gives DIGER.
        val recentSnapshots = when (battery) {
            0 -> VehicleState.KAPALI
            1, 2 -> if (state.gear == Gear.P) {
                if ((state.speed ?: 0.0) <= 0.5) VehicleState.ACIK_P else VehicleState.DIGER
            } else VehicleState.DIGER
            else -> VehicleState.DIGER
        }

        val previous = delegate as OpenState?
        val extraBit = if (state.extraFlag == true) 32 else 0
        // Bit 32 is added when extraFlag is true, so flags 5 becomes 37.
        val closedSessions = state.flags or extraBit
        val latitude = state.latitude
        // A missing coordinate falls back to the previous state's last known one, so the stored
        // position survives readings without a fix.
        val relaxedClosed = latitude ?: previous?.latitude
        val longitude = state.longitude
        val relaxedOngoing = longitude ?: previous?.longitude
        val modeCode = recentSnapshots.code

        val isContinuationSession: Trip?
        if (previous != null && previous.active) {
            val mappedId = previous.code
            val previousFlags = previous.flags
            if (mappedId == modeCode) {
                // Same state as the open one: only extend it
                delegate = OpenState(
                    mappedId,
                    previous.startedAt,
                    previous.startLatitude,
                    previous.startLongitude,
                    previousFlags or closedSessions,
                    state.timestamp,
                    relaxedClosed,
                    relaxedOngoing,
                    previous.active
                )
                // Returning here skips the replacement below, so startedAt and the start
                // coordinates stay those of the reading that opened the state.
                return null
            }

            val stateTime = state.timestamp
            val previousTime = previous.startedAt
            val gapDuration = stateTime - previousTime
            // More than 90000 ms since the last update gives "yeniden" whatever the new state.
            // Otherwise a move to DIGER gives "surus", and a move to another non-DIGER state gives
            // "acildi".
            val timeStreakQualifier =
                if (stateTime - previous.updatedAt > 90000L) "yeniden"
                else if (recentSnapshots == VehicleState.DIGER) "surus"
                else "acildi"

            // Only open states lasting at least two minutes are reported
            isContinuationSession = if (gapDuration >= 120000L) {
                val ongoingSessionId = latitude ?: previous.latitude
                val closedSessionItems = longitude ?: previous.longitude
                val ongoingSessionDuration = previousFlags or closedSessions
                // For example, a state opened at 0 and replaced by a reading at 150000 gives a
                // Trip from 0 to 150000. A reading at 100000 gives null.
                Trip(
                    mappedId,
                    previousTime,
                    stateTime,
                    previous.startLatitude,
                    ongoingSessionId,
                    previous.startLongitude,
                    closedSessionItems,
                    ongoingSessionDuration,
                    timeStreakQualifier
                )
            } else {
                null
            }
        } else {
            isContinuationSession = null
        }

        if (recentSnapshots != VehicleState.DIGER) {
            var startedAt = state.timestamp
            // An inactive state closed within 90 seconds is resumed
            val resumes = if (previous != null && !previous.active) {
                val elapsed = startedAt - previous.updatedAt
                // The window is 0 to 90000 ms inclusive, measured from the closed state's last
                // update.
                0L <= elapsed && elapsed < 90001L
            } else {
                false
            }
            if (resumes) {
                // The !! holds because resumes is only true when previous is non-null.
                startedAt = previous!!.updatedAt
            }
            // A resumed state starts at the previous last known position, falling back to the
            // current one.
            val startLatitude = if (resumes) previous!!.latitude ?: latitude else latitude
            val startLongitude = if (resumes) previous!!.longitude ?: longitude else longitude
            delegate = OpenState(
                modeCode,
                startedAt,
                startLatitude,
                startLongitude,
                closedSessions,
                state.timestamp,
                relaxedClosed,
                relaxedOngoing,
                true
            )
        } else {
            val timestamp = state.timestamp
            // States stored by this method are inactive only here, so only a DIGER state can be
            // resumed by a later non-DIGER reading.
            delegate = OpenState(
                "diger",
                timestamp,
                null,
                null,
                0,
                timestamp,
                relaxedClosed,
                relaxedOngoing,
                false
            )
        }
        return isContinuationSession
    }

}
