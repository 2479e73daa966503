package app.torvetro.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.climate.theme.border
import app.climate.theme.text
import app.climate.theme.textSecondaryColor

/**
 * A row of a settings list: a divider above it when [showDivider] separates it from the row before, an optional
 * leading icon, the title with an optional subtitle, and the row's own content ([trailing]) at the end; the whole
 * row answers [onClick] when given. Sizes are design units divided by 1.5.
 */
@Composable
fun SettingsRow(
    title: String,
    subtitle: String?,
    showDivider: Boolean = false,
    icon: ImageVector? = null,
    onClick: (() -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
) {
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxWidth()) {
        if (showDivider) {
            Spacer(Modifier.fillMaxWidth().height(1.dp).background(colors.border))
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = (76 / 1.5f).dp)
                .then(if (onClick != null) Modifier.clickable(role = Role.Button, onClick = onClick) else Modifier)
                .padding(horizontal = (16 / 1.5f).dp, vertical = (10 / 1.5f).dp),
            horizontalArrangement = Arrangement.spacedBy((16 / 1.5f).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) {
                Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size((28 / 1.5f).dp), tint = colors.text)
            }
            Column(modifier = Modifier.weight(1.0f, true)) {
                Text(
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = textStyle(20, 500).copy(color = colors.text),
                )
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        modifier = Modifier.padding(top = (2 / 1.5f).dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = textStyle(15).copy(color = colors.textSecondaryColor),
                    )
                }
            }
            trailing?.invoke()
        }
    }
}
