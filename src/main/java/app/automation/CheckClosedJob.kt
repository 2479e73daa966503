package app.automation

import app.recording.DashcamManager
import kotlinx.coroutines.flow.first

/** Durum "kapali" olana kadar bekler, sonra true dondurur. */
internal suspend fun checkClosedJob(): Boolean {
    // This suspends until a matching status arrives, so the function never returns false.
    DashcamManager.statusFlow.first { it.closedDoorCheck() }
    return true
}
