package app.sync

import app.recording.VehicleState

/** The power level (mode) reading under the stop detector's name. */
val VehicleState.power: Double? get() = mode

/**
 * A fresh reading (0 to 12000 ms old at [now]) that still shows the car in use: kind 1 the gear
 * when not in P (1), kind 2 the power level when not off (0); null when stale, missing or showing
 * a stop, so [DecisionState] takes it as the stop reason ("pP", "kontakKapandi").
 */
internal fun freshReading(kind: Int, value: VehicleState, now: Long): Double? {
    fun fresh(at: Long?) = at != null && now - at in 0 until 12001L
    return when (kind) {
        1 -> value.gear?.takeIf { fresh(value.gearAt) && it != 1 }?.toDouble()
        2 -> value.mode?.takeIf { fresh(value.modeAt) && it != 0.0 }
        else -> null
    }
}
