package state

import app.recording.ContentLocal
import app.recording.ShiftStatus
import kotlinx.coroutines.flow.StateFlow

/** Nöbet (sentry) izlemesinin son bildirdiği durum; ContentLocal.statusHolder. */
object CarStatus {
    val state: StateFlow<ShiftStatus> get() = ContentLocal.statusHolder
}
