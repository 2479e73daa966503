package app.torvetro.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.recording.RecordedPart

/** The recording-list item's colours ([RozetListItem]): the selection border and its two text lines. */
data class RozetColors(val accent: Color, val primaryText: Color, val secondaryText: Color)

/** The item's thumbnail: the recorded part's first frame ([EventThumbnail]). */
@Composable
internal fun EntryThumbnail(entry: RecordedPart) = EventThumbnail(entry)

/** A tap on an item selects it: its id, name and video path go to the list's states. */
internal fun selectEntry(
    entry: RecordedPart,
    expanded: MutableState<String?>,
    boardName: MutableState<String>,
    boardPath: MutableState<String?>,
) {
    expanded.value = entry.id
    boardName.value = entry.name
    boardPath.value = entry.path
}
