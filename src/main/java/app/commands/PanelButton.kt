package app.commands

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.climate.theme.TextStyles2
import app.climate.theme.accent
import app.climate.theme.accentBackground
import app.climate.theme.border
import app.climate.theme.danger
import app.climate.theme.surface
import app.climate.theme.text
import app.torvetro.ui.LocalAppColors

/**
 * A button of the lock/trunk/window panels. [enabled] false dims it and ignores taps, except that a
 * [danger] (stop) button stays active; [highlighted] draws it in the accent colours, [danger] in
 * the danger colour. [onLongClick] runs on a long press.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PanelButton(
    text: String,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    enabled: Boolean = true,
    highlighted: Boolean = false,
    danger: Boolean = false,
    onLongClick: (() -> Unit)? = null,
    onClick: () -> Unit,
) {
    val colors = LocalAppColors.current
    val active = enabled || danger
    val shape = RoundedCornerShape(16.dp / 1.5f)
    val content: Color = when {
        danger -> colors.danger
        highlighted && active -> colors.accent
        else -> colors.text
    }
    Row(
        modifier
            .clip(shape)
            .background(if (highlighted && active && !danger) colors.accentBackground else colors.surface)
            .border(1.dp, if (danger) colors.danger else colors.border, shape)
            .combinedClickable(enabled = active, role = Role.Button, onLongClick = onLongClick, onClick = onClick)
            .alpha(if (active) 1f else 0.5f)
            .padding(horizontal = 18.dp / 1.5f, vertical = 14.dp / 1.5f),
        horizontalArrangement = Arrangement.spacedBy(10.dp / 1.5f, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(22.dp / 1.5f), tint = content)
        }
        Text(text, maxLines = 1, overflow = TextOverflow.Ellipsis, style = TextStyles2.label.copy(color = content))
    }
}
