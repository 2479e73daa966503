package app.torvetro.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.climate.theme.accent
import app.climate.theme.danger
import app.climate.theme.onAccent
import app.climate.theme.surface
import app.climate.theme.text

/**
 * A rounded action button with an optional leading icon: the accent fill for the [primary] action, the danger
 * colour for a [destructive] one, the surface colour otherwise. Sizes are design units divided by 1.5.
 */
@Composable
fun ActionButton(
    text: String,
    icon: ImageVector? = null,
    primary: Boolean = false,
    destructive: Boolean = false,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val colors = LocalAppColors.current
    val background = when {
        destructive -> colors.danger
        primary -> colors.accent
        else -> colors.surface
    }
    val content = if (destructive || primary) colors.onAccent else colors.text
    Row(
        modifier = modifier
            .heightIn(min = (60 / 1.5f).dp)
            .clip(RoundedCornerShape((18 / 1.5f).dp))
            .background(background)
            .clickable(role = Role.Button, onClick = onClick)
            .padding(horizontal = (22 / 1.5f).dp, vertical = (10 / 1.5f).dp),
        horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size((24 / 1.5f).dp), tint = content)
        }
        Text(text, overflow = TextOverflow.Ellipsis, maxLines = 1, style = textStyle(19, 500).copy(color = content))
    }
}
