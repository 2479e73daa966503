package app.torvetro.ui

import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.climate.theme.accent
import app.climate.theme.text
import app.climate.theme.textSecondaryColor
import app.input.localize
import app.recording.CacheStatus
import app.recording.RecordingSession
import java.text.DateFormat
import java.util.Date

/** The app text style given letter spacing first (the display lines of the recordings screen). */
fun displayTextStyle(letterSpacing: Float, size: Int, weight: Int = 400): TextStyle = textStyle(size, weight, letterSpacing)

/** The BYD recorder group under the selected recording: auto-delete note and the card's used/free space. */
@Composable
fun ColumnScope.RecorderStatusCard(status: CacheStatus, autoDelete: Boolean, limitMb: Int) {
    camGroupPanel(autoDelete, limitMb, status)(this)
}

/** The player over the playable recordings, opened on [playingId] (the sheet moves between them). */
@Composable
fun VideoPlayerDialog(playingId: String, recordings: List<RecordingSession>, onDismiss: () -> Unit) {
    showOptionsSheet(recordings, playingId, onDismiss)
}

/**
 * One tile of the day's grid: 16:9 thumbnail with the length at the bottom right and a "recording"
 * badge while the file is still written, then the start time. A tap on the selected tile plays it
 * (not while written), a tap on another selects it.
 */
@Composable
fun RecordingTile(
    item: RecordingSession,
    selected: Boolean,
    colors: AppColors,
    timeFormat: DateFormat,
    hideThumbnails: Boolean,
    onSelect: () -> Unit,
    onPlay: (RecordingSession) -> Unit,
) {
    val shape = RoundedCornerShape((20 / 1.5f).dp)
    Column(
        Modifier.clip(shape)
            .then(if (selected) Modifier.border(2.dp, colors.accent, shape) else Modifier)
            .clickable(role = Role.Button) { if (selected && !item.writing) onPlay(item) else onSelect() }
    ) {
        Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(shape).background(Color.Black)) {
            if (!hideThumbnails) renderThumbnail(item)
            renderSubtitle(formatDuration(item), Modifier.align(Alignment.BottomEnd))
            if (item.writing) {
                renderSubtitle(localize("bk.kaydediliyor"), Modifier.align(Alignment.TopStart), Color(0xCCB3261E))
            }
        }
        Text(
            timeFormat.format(Date(item.file.startMs)),
            Modifier.padding(start = (6 / 1.5f).dp, top = (8 / 1.5f).dp),
            maxLines = 1,
            style = textStyle(14).copy(color = if (selected) colors.text else colors.textSecondaryColor),
        )
    }
}

/** Under the "unreadable" notice: the button that opens the all-files access setting the reading needs. */
@Composable
fun UnreadableStorageHelp() {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    ActionButton(
        text = localize("kr.izinVer"),
        onClick = { launcher.launch(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)) },
    )
}

