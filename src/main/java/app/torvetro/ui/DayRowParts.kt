package app.torvetro.ui

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import app.input.localize
import app.trip.Recording
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * The recording tile of the day's list (DayRowContent) over app.trip.Recording, in the shape of RecordingTile:
 * thumbnail, length badge, "being written" badge, start time and a detail line.
 */

/** The record's identity (its name), as the list compares selections by. */
internal fun Recording.key(): String = ad

/** Still being written: not yet closed and verified, and not ended by an error. */
internal val Recording.saving: Boolean get() = !dogrulandi && hata == null

/** What the tile's two text lines show: the start time and the detail of [detail]. */
class RecordingInfo(val startMs: Long, val detail: Recording)

internal val Recording.info: RecordingInfo get() = RecordingInfo(baslangicMs, this)

/** The length badge: the recording's duration, "bk.sureYok" when unknown. */
internal fun recordingLabel(recording: Recording): String =
    recording.sureMs?.takeIf { it > 0L }?.let { formatDuration(it) } ?: localize("bk.sureYok")

/** The detail line: file size, then the error that ended it when there is one. */
internal fun formatDetail(detail: Recording): String =
    listOfNotNull(formatSize(detail.boyut), detail.hata).joinToString(" · ")

/** A pill badge over the thumbnail ([renderSubtitle]). */
@Composable
internal fun RecordingBadge(text: String, modifier: Modifier, color: Color = Color(0x99000000)) {
    renderSubtitle(text, modifier, color)
}

/** The recording's preview image (onizleme), decoded off the main thread, dimmed while it is still written. */
@Composable
internal fun RecordingThumbnail(recording: Recording) {
    val preview = recording.onizleme
    val image by produceState<ImageBitmap?>(null, preview?.path, preview?.lastModified()) {
        value = preview?.let { file ->
            withContext(Dispatchers.IO) { BitmapFactory.decodeFile(file.path) }?.asImageBitmap()
        }
    }
    image?.let {
        Image(
            it,
            null,
            Modifier.fillMaxSize().alpha(if (recording.saving) 0.5f else 1f),
            contentScale = ContentScale.Crop,
        )
    }
}

/** A tap on a tile: selects [recording] and makes it the target of the list's actions ([actionState]). */
internal class SelectRecordingAction(
    private val recording: Recording,
    private val onSelect: (Recording) -> Unit,
    private val actionState: MutableState<Recording?>,
) : () -> Unit {
    override fun invoke() {
        onSelect(recording)
        actionState.value = recording
    }
}
