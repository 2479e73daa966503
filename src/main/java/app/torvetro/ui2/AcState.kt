package app.torvetro.ui2

import app.trip.CarSnapshot

/**
 * Whether the climate is running ("ac.getAcStartState" 1 and above), read only while the reading
 * is still inside its group window at [now]; null when unread or stale.
 */
fun getAcStartState(snapshot: CarSnapshot?, now: Long): Boolean? {
    if (snapshot == null || !snapshot.isSettled(now, "ac.getAcStartState")) return null
    return snapshot.readValue("ac.getAcStartState")?.let { it >= 1.0 }
}
