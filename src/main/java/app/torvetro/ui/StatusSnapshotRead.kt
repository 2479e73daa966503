package app.torvetro.ui

import android.content.Context
import app.torvetro.model.StatusSnapshot
import app.tracker.LocationReporter

/**
 * The location reporter's current status (LocationReporter.stateFlow) as a snapshot; null before the
 * reporter has sent or tried anything (send time 0 and code "kapali"), so a reader keeps what it had.
 */
internal fun readStatusSnapshot(@Suppress("UNUSED_PARAMETER") context: Context): StatusSnapshot? {
    val s = LocationReporter.stateFlow.value
    if (s.lastSentMs == 0L && s.code == "kapali" && s.totalSent == 0) return null
    return StatusSnapshot(s.lastSentMs, s.code, s.lastHttpStatus, s.totalSent)
}
