package app.climate.config

import app.trip.CarSnapshot

/**
 * Whether the climate is running by the snapshot's "ac.getAcStartState" reading (1 or more is on);
 * null without a snapshot or while that reading is not settled at [nowMs].
 */
fun climateRunning(arac: CarSnapshot?, nowMs: Long): Boolean? =
    arac?.takeIf { it.isSettled(nowMs, "ac.getAcStartState") }
        ?.number("ac.getAcStartState")
        ?.let { it >= 1.0 }
