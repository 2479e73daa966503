package app.commands

import mode.DriveMode

// The names ParkStateLoop gives the status screen's mode detection (ModeDetector).

/** The hold-time mode switch of the status screen. */
typealias ParkStateDebouncer = ModeDetector

/** The time of the reading a suggested mode comes from (ms). */
typealias ParkInput = Long

/** [ModeDetector.detect]: the mode to show at [nowMs] for [candidate] from the reading taken at [sampleMs]. */
fun ParkStateDebouncer.resolve(candidate: DriveMode?, nowMs: Long, sampleMs: ParkInput?): DriveMode? =
    detect(candidate, nowMs, sampleMs)

/** How long a new mode must be suggested before it is shown ([ModeDetector.HOLD_MS]). */
val ParkStateDebouncer.holdMillis: Long
    get() = ModeDetector.HOLD_MS
