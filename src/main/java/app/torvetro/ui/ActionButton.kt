package app.torvetro.ui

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
import androidx.compose.ui.graphics.RectangleShape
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
 * A pill button with an optional leading icon. [primary] fills it with the accent colour,
 * [destructive] with the danger colour; otherwise it sits on the panel colour.
 */
@Composable
fun ActionButton(
    text: String,
    primary: Boolean = false,
    icon: ImageVector? = null,
    destructive: Boolean = false,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val c = LocalAppColors.current
    val background = if (destructive) c.danger else if (primary) c.accent else c.surface
    val content = if (destructive || primary) c.onAccent else c.text
    Row(
        modifier
            .height((52 / 1.5f).dp)
            .clip(CircleShape)
            .background(background, RectangleShape)
            .clickable(role = Role.Button, onClick = onClick)
            .padding(horizontal = (22 / 1.5f).dp),
        horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) Icon(icon, null, Modifier.size((24 / 1.5f).dp), tint = content)
        Text(text, maxLines = 1, overflow = TextOverflow.Ellipsis, style = textStyle(18, 500).copy(color = content))
    }
}
