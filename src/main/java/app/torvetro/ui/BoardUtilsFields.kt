package app.torvetro.ui

import app.consumption.ui.BydScreens
import app.trip.CarSnapshot

/**
 * The result ids BoardUtils (the snapshot policy of the board) leaves out when it compares two snapshots:
 * the fast-changing readings (speed, power, pedals, steering), the same set RecordingHelper's policy ignores.
 */
internal val FIELDS: Set<String> get() = VolatileKeys.keys

/** Two snapshots carry the same results (state and value) outside [haric]; measure times are not compared. */
internal fun BydScreens.sameResults(first: CarSnapshot, second: CarSnapshot, haric: Set<String>): Boolean =
    first.sameResults(second, haric)
