package recording

import app.recording.ContentLocal
import app.recording.ShiftStatus
import kotlinx.coroutines.flow.StateFlow

/** The sentry watch's reported status, as the sentry settings panel follows it. */
object RecordingStatus {
    val state: StateFlow<ShiftStatus> get() = ContentLocal.statusHolder
}
