package app.consumption.ui

import app.trip.CarSnapshot

/** [key]'s reading in [snapshot], only while it is still inside its read window at [nowMs]; else null. */
fun readDouble(snapshot: CarSnapshot?, nowMs: Long, key: String): Double? =
    if (snapshot != null && snapshot.isSettled(nowMs, key)) snapshot.readValue(key) else null

/** Front-left door lock at [nowMs]: 2 locked (true), 1 unlocked (false), anything else unknown (null). */
fun readLocked(snapshot: CarSnapshot?, nowMs: Long): Boolean? =
    when (readDouble(snapshot, nowMs, "ota.getLFDoorLockState")?.toInt()) {
        2 -> true
        1 -> false
        else -> null
    }
