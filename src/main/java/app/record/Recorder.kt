package app.record

import android.content.Context
import app.recording.DashcamManager

/** The dashcam recorder, under the name the transfer session imports. */
object Recorder {
    /** The dashcam: its settings and its last reported status. */
    val shared: DashcamManager get() = DashcamManager

    /** Whether the dashcam is recording now: its last reported status is "kaydediyor". */
    fun hasRecord(context: Context): Boolean = DashcamManager.status.value.code == "kaydediyor"
}
