package app.recording

import kotlinx.coroutines.flow.MutableStateFlow

/** The state of the one running recording: its name, item text and sequence; the default is "nothing recording". */
data class RecordingState(
    val active: Boolean = false,
    val name: String? = null,
    val text: String = "",
    val sequence: Long = 0L,
)

/** Holds the current [RecordingState]; StopRecordingJob resets it after the job ends. */
object RecordingStateHolder {
    @JvmField
    val state = MutableStateFlow(RecordingState())
}
