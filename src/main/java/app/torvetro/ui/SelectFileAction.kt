package app.torvetro.ui

import androidx.compose.runtime.MutableState
import app.recording.RecordingSession

/**
 * A recording row's previous / next action (DashboardContentLambda; [tag] 0 previous, 1 next): plays
 * [session] by making its id (the file path) the playing one, as RecordingsScreen's onPlay does.
 */
class SelectFileAction(
    @JvmField val session: RecordingSession,
    @JvmField val playingPath: MutableState<Any?>,
    @JvmField val tag: Int,
) : () -> Unit {
    override fun invoke() {
        playingPath.value = session.id
    }
}
