package app.compare

import app.trip.CarSnapshot

/** Snapshot comparison for the snapshot state policies. */
object SnapshotCompare {
    /** The two snapshots carry the same results (state and value) outside [ignored]. */
    fun equalIgnoring(first: CarSnapshot, second: CarSnapshot, ignored: Set<String>): Boolean =
        first.sameResults(second, ignored)
}
