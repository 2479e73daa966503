package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.climate.theme.ThemeLocals
import app.climate.theme.accent
import app.climate.theme.accentBackground
import app.climate.theme.surface2
import app.climate.theme.text
import app.torvetro.ui.appTextStyle

/**
 * A one-line status chip of the main screen (renderChipMessage): [icon] and [text] in [color]
 * (a packed Color, as the palette holds it) on a rounded pill [height] tall; tappable when
 * [onClick] is given.
 */
@Composable
fun drawLabeledText(
    text: String,
    modifier: Modifier,
    icon: ImageVector,
    color: Long,
    height: Dp,
    onClick: (() -> Unit)? = null
) {
    val tint = Color(color.toULong())
    val profile = ThemeLocals.localColors.current
    Row(
        horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .height(height)
            .clip(CircleShape)
            .background(profile.surface2)
            .then(if (onClick != null) Modifier.clickable(role = Role.Button, onClick = onClick) else Modifier)
            .padding(horizontal = (20 / 1.5f).dp)
    ) {
        Icon(icon, contentDescription = null, tint = tint, modifier = Modifier.size((22 / 1.5f).dp))
        Text(text, maxLines = 1, overflow = TextOverflow.Ellipsis, style = appTextStyle(18, 500).copy(color = tint))
    }
}

/**
 * A notice on the main screen's top edge (renderNoticeBar): an overlay banner, an announcement or
 * the break reminder. [highlighted] notices use the accent colours; [onClick] makes it tappable.
 */
@Composable
fun drawNoticeChip(
    text: String,
    modifier: Modifier,
    icon: ImageVector,
    highlighted: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    val profile = ThemeLocals.localColors.current
    val tint = if (highlighted) profile.accent else profile.text
    Row(
        horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .height((56 / 1.5f).dp)
            .clip(CircleShape)
            .background(if (highlighted) profile.accentBackground else profile.surface2)
            .then(if (onClick != null) Modifier.clickable(role = Role.Button, onClick = onClick) else Modifier)
            .padding(horizontal = (24 / 1.5f).dp)
    ) {
        Icon(icon, contentDescription = null, tint = tint, modifier = Modifier.size((22 / 1.5f).dp))
        Text(text, maxLines = 1, overflow = TextOverflow.Ellipsis, style = appTextStyle(19, 500).copy(color = tint))
    }
}
