/*
 * Renders one entry of a recordings list as a clickable card: a 16:9 preview box with badges over
 * it, then a start-time line and a detail line. The caller passes the whole list with an index.
 * The row compares its entry's key with the selected recording's key to decide whether to draw the
 * accent border. The click handler also receives actionState, so it shares that mutable state with
 * the caller.
 */
package app.torvetro.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.input.localize
import app.trip.Recording
import java.text.SimpleDateFormat
import java.util.Date
import app.climate.theme.accent
import app.climate.theme.text

/**
 * Kayıt listesinin bir öğesi: 16:9 önizleme kutusu, başlangıç zamanı ve ayrıntı satırı.
 * Seçili kayıt vurgu rengiyle çerçevelenir.
 */
@Composable
internal fun LazyItemScope.DayRowContent(
    index: Int,
    recordings: List<Recording>,
    selected: Recording,
    colors: AppColors,
    onSelect: (Recording) -> Unit,
    actionState: MutableState<Recording?>,
    dateFormat: SimpleDateFormat,
    thumbnailsDisabled: Boolean,
) {
    // index must lie within recordings' bounds, or this lookup throws IndexOutOfBoundsException.
    val recording = recordings[index]
    // Matching by key() rather than identity means a fresh copy of the selected recording with the
    // same key still highlights this row.
    val isSelected = recording.key() == selected.key()
    // An unselected row gets the bare Modifier, so then(border) adds nothing. The radius 20 / 1.5
    // ≈ 13.33 dp equals the clip radius, so the border follows the clipped outline.
    val border = if (isSelected) {
        Modifier.border(2.dp, colors.accent, RoundedCornerShape((20 / 1.5f).dp))
    } else {
        Modifier
    }
    // The action is rebuilt only when recording or onSelect changes. A new actionState alone
    // reuses the action that holds the earlier state object.
    val onClick = remember(recording, onSelect) {
        SelectRecordingAction(recording, onSelect, actionState)
    }
    // Clipping before the border and clickable keeps the ripple inside the rounded corners.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape((20f / 1.5f).dp))
            .then(border)
            .clickable(role = Role.Button, onClick = onClick)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .clip(RoundedCornerShape((20 / 1.5f).dp))
                .background(Color(0xFF0B0D10))
        ) {
            // With thumbnails disabled, the box shows only its background and badges.
            if (!thumbnailsDisabled) {
                RecordingThumbnail(recording)
            }
            // Drawn after the thumbnail so the label sits on top of it in the bottom-right corner.
            RecordingBadge(recordingLabel(recording), Modifier.align(Alignment.BottomEnd))
            // A second badge at the top-left appears only while recording.saving is true.
            if (recording.saving) {
                RecordingBadge(
                    localize("bk.kaydediliyor"),
                    Modifier.align(Alignment.TopStart),
                    Color(0xCCB3261E)
                )
            }
        }
        val info = recording.info
        // info.startMs is epoch milliseconds; the pattern and time zone come from the caller's
        // dateFormat.
        Text(
            text = dateFormat.format(Date(info.startMs)),
            modifier = Modifier.padding(start = (6 / 1.5f).dp, top = (8 / 1.5f).dp),
            maxLines = 1,
            style = appTextStyle(17, 500).copy(color = colors.text)
        )
        Text(
            text = formatDetail(info.detail),
            modifier = Modifier.padding(start = (6 / 1.5f).dp, bottom = (6 / 1.5f).dp),
            maxLines = 1,
            style = appTextStyle(14).copy(color = colors.textSecondary)
        )
    }
}
