package app.torvetro.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.climate.theme.border
import app.climate.theme.sdp
import app.climate.theme.text
import app.climate.theme.textMuted

/**
 * One settings row: an optional leading [icon], [title] over an optional [subtitle], then the
 * [trailing] content (a switch, a mark, buttons); a line under it when [showDivider]. With
 * [onClick] the whole row is tappable.
 */
@Composable
fun SettingsRow(
    title: String,
    subtitle: String?,
    showDivider: Boolean = true,
    icon: ImageVector? = null,
    onClick: (() -> Unit)? = null,
    trailing: @Composable RowScope.() -> Unit = {},
) {
    val c = LocalAppColors.current
    Column(Modifier.fillMaxWidth()) {
        Row(
            (if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                .fillMaxWidth()
                .padding(horizontal = 20.sdp, vertical = 14.sdp),
            horizontalArrangement = Arrangement.spacedBy(14.sdp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) Icon(icon, null, Modifier.size(26.sdp), tint = c.textMuted)
            Column(Modifier.weight(1f)) {
                Text(title, style = textStyle(19).copy(color = c.text))
                if (subtitle != null) Text(subtitle, style = textStyle(16).copy(color = c.textMuted))
            }
            trailing()
        }
        if (showDivider) HorizontalDivider(Modifier.padding(horizontal = 20.sdp), color = c.border)
    }
}
