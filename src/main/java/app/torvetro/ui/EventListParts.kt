package app.torvetro.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.consumption.ui.BydScreens
import app.enginesound.MediaHelper
import core.Recording

/** A date pattern followed by the clock in the user's 12/24 h choice, e.g. "d MMM HH:mm". */
fun withTime(datePattern: String): String = datePattern + " " + BydScreens.timePattern()

/** A length as M:SS or H:MM:SS (the player's format). */
fun formatDuration(ms: Long): String = MediaHelper.formatDuration(ms)

/** The car recorder's own recordings (the "byd" chip of the event list). */
@Composable
fun BydRecordingsPanel(modifier: Modifier = Modifier) {
    renderScreen(modifier)
}

/**
 * The player over the day's recordings, opened on [playingId]; protect and delete act on the recording shown.
 */
@Composable
fun RecordingPlayerDialog(
    recordings: List<Recording>,
    playingId: String,
    onDismiss: () -> Unit,
    onProtect: (Recording) -> Unit,
    onDelete: (Recording) -> Unit,
) {
    showPlaylistDialog(
        recordings.map { it.part },
        recordings.firstOrNull { it.id == playingId }?.part?.path,
        onDismiss,
        { part -> recordings.firstOrNull { it.part == part }?.let(onProtect) },
        { part -> recordings.firstOrNull { it.part == part }?.let(onDelete) },
    )
}
