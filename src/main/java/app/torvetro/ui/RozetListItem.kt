/*
 * Draws one entry of a recordings list as a clickable card: a 16:9 thumbnail box with a duration
 * pill and a protected icon, then a start-time line and a badge line. Tapping passes the entry to
 * selectEntry along with the expanded, board-name and board-path states. The card gets an accent
 * border when its id matches the id of top. Sizes are written as design values divided by 1.5.
 */
package app.torvetro.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.climate.theme.protectedIcon
import app.input.localize
import app.torvetro.record.Badges
import app.recording.RecordedPart
import app.torvetro.ui2.DashboardComponents
import app.torvetro.ui2.scaledBorder
import java.text.SimpleDateFormat
import java.util.Date

/** Kayit listesinin bir ogesi: kucuk resim, sure, korunma isareti, tarih ve rozetler. */
@Composable
internal fun RozetListItem(
    index: Int,
    topCompleted: List<RecordedPart>,
    top: RecordedPart?,
    fmt: SimpleDateFormat,
    expanded: MutableState<String?>,
    colors: RozetColors,
    boardName: MutableState<String>,
    boardPath: MutableState<String?>,
) {
    // index must lie within the bounds of topCompleted, or this lookup throws.
    val entry = topCompleted[index]
    // A null top leaves every card unselected.
    val isSelected = entry.id == top?.id
    // The clip comes first, so the click ripple stays inside the rounded corners.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape((20 / 1.5f).dp))
            .then(if (isSelected) Modifier.scaledBorder(2, colors.accent, RoundedCornerShape((20 / 1.5f).dp)) else Modifier)
            .clickable(role = Role.Button) { selectEntry(entry, expanded, boardName, boardPath) },
    ) {
        // The box keeps a 16:9 frame over a near-black fill, so the card keeps its height even if
        // the thumbnail draws nothing.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .clip(RoundedCornerShape((20 / 1.5f).dp))
                .background(Color(0xFF0B0D10)),
        ) {
            EntryThumbnail(entry)
            // Duration pill in the bottom-right corner; the outer padding sets it off from the
            // edge, and the inner padding sits inside the translucent circular clip.
            Text(
                text = DashboardComponents.formatDuration(entry.durationMs),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding((8 / 1.5f).dp)
                    .clip(CircleShape)
                    .background(Color(0x99000000))
                    .padding(horizontal = (8 / 1.5f).dp, vertical = (2 / 1.5f).dp),
                style = textStyle(14, 500).copy(color = Color.White),
            )
            val isProtected = entry.isProtected
            // The icon in the top-right corner appears only for protected entries and carries a
            // localized content description.
            if (isProtected) {
                Icon(
                    imageVector = protectedIcon(),
                    contentDescription = localize("kr.korunan"),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding((8 / 1.5f).dp)
                        .size((30 / 1.5f).dp)
                        .clip(CircleShape)
                        .background(Color(0x99000000))
                        .padding((6 / 1.5f).dp),
                    tint = Color.White,
                )
            }
        }
        // The start time is formatted with the caller's SimpleDateFormat, so its pattern and time
        // zone decide this text.
        Text(
            text = fmt.format(Date(entry.startMs)),
            modifier = Modifier.padding(start = (6 / 1.5f).dp, top = (8 / 1.5f).dp),
            maxLines = 1,
            style = textStyle(17, 500).copy(color = colors.primaryText),
        )
        // Badges are joined with a middle dot, e.g. two badges show as "A · B", and the line is
        // cut with an ellipsis after one row.
        val badges = Badges.forReasons(entry.reasons).map { localize("kk.rozet.${it.key}") }
        // Rozet yoksa korunma durumuna gore tek bir etiket gosterilir
        Text(
            text = badges.ifEmpty { listOf(localize(if (entry.isProtected) "kr.korunan" else "kk.suzgec.surekli")) }.joinToString(" · "),
            modifier = Modifier.padding(start = (6 / 1.5f).dp, bottom = (6 / 1.5f).dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle(14).copy(color = colors.secondaryText),
        )
    }
}
