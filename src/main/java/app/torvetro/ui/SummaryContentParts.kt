package app.torvetro.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import app.climate.theme.CarColorPalette
import app.climate.theme.TextStyles2
import app.climate.theme.accent
import app.climate.theme.sdp
import app.climate.theme.surface3
import app.climate.theme.text
import app.climate.theme.textMuted
import app.climate.theme.warning
import app.panel.NightEvent
import app.panel.NightSummary
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/** The size of a home card, by which its body is laid out (SummaryContent: by position). */
enum class CardSize { KUCUK, SERIT, DIKEY, BUYUK }

/** Whether the summarised night is still going on. */
val NightSummary.ongoing: Boolean get() = isNight

/** Detections in the night. */
val NightSummary.detectionCount: Int get() = detectionKind

/** Door, bonnet and trunk openings in the night. */
val NightSummary.doorCount: Int get() = gateOpeningKind

/** A card's icon on a round accent badge. */
@Composable
fun IconBadge(icon: ImageVector) {
    val colors = LocalAppColors.current
    Box(Modifier.size(48.sdp).clip(CircleShape).background(colors.accent.copy(alpha = 0.16f)), contentAlignment = Alignment.Center) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(26.sdp), tint = colors.accent)
    }
}

/** A card's label under its value, in the muted colour. */
@Composable
fun CardLabel(label: String) {
    Text(label, maxLines = 1, overflow = TextOverflow.Ellipsis, style = TextStyles2.small.copy(color = LocalAppColors.current.textMuted))
}

/** A bar filled to [fraction] (0..1) in the accent colour (or [color] when it has one) over the track colour. */
@Composable
fun FractionBar(fraction: Float, color: Color, modifier: Modifier) {
    val colors = LocalAppColors.current
    Box(modifier.height(8.sdp).clip(RoundedCornerShape(4.sdp)).background(colors.surface3)) {
        Box(Modifier.fillMaxWidth(fraction.coerceIn(0f, 1f)).fillMaxHeight().background(if (color == Color.Transparent) colors.accent else color))
    }
}

/** A standing bar filled from the bottom to [fraction] (0..1). */
@Composable
fun VerticalFractionBar(fraction: Float, modifier: Modifier) {
    val colors = LocalAppColors.current
    Column(modifier.clip(RoundedCornerShape(4.sdp)).background(colors.surface3), verticalArrangement = Arrangement.Bottom) {
        Box(Modifier.fillMaxWidth().fillMaxHeight(fraction.coerceIn(0f, 1f)).background(colors.accent))
    }
}

/**
 * The night summary's list: each event's icon, text (in the warning colour when it needs
 * attention) and detail, with its time (the date too when it is not from [today]).
 */
internal fun LazyListScope.nightEventItems(
    events: List<NightEvent>,
    zone: ZoneId,
    today: LocalDate,
    formatter: SimpleDateFormat,
    colors: CarColorPalette,
) {
    items(events) { event ->
        val date = Instant.ofEpochMilli(event.time).atZone(zone).toLocalDate()
        val time = (if (date == today) "" else formatter.format(Date(event.time)) + " ") + timeformat.formatClock(event.time)
        Row(Modifier.fillMaxWidth().padding(vertical = 8.sdp), horizontalArrangement = Arrangement.spacedBy(12.sdp), verticalAlignment = Alignment.CenterVertically) {
            Icon(event.ikon, contentDescription = null, modifier = Modifier.size(24.sdp), tint = if (event.dikkat) colors.warning else colors.textMuted)
            Column(Modifier.weight(1f)) {
                Text(event.title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = TextStyles2.body.copy(color = if (event.dikkat) colors.warning else colors.text))
                event.ek?.let { Text(it, maxLines = 1, style = TextStyles2.caption.copy(color = colors.textMuted)) }
            }
            Text(time, style = TextStyles2.caption.copy(color = colors.textMuted))
        }
    }
}
