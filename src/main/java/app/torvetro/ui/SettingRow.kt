package app.torvetro.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.climate.theme.surface
import app.climate.theme.text
import app.climate.theme.textSecondaryColor

/**
 * A settings row: the icon in a rounded tile, the title with an optional subtitle, and the row's own control
 * ([trailing]) at the end. Sizes are design units divided by 1.5, as in DividerLayout's interface row.
 */
@Composable
fun SettingRow(icon: ImageVector, title: String, subtitle: String?, trailing: @Composable RowScope.() -> Unit) {
    val colors = LocalAppColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = (68 / 1.5f).dp)
            .padding(horizontal = (14 / 1.5f).dp, vertical = (8 / 1.5f).dp),
        horizontalArrangement = Arrangement.spacedBy((16 / 1.5f).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size((48 / 1.5f).dp)
                .clip(RoundedCornerShape((14 / 1.5f).dp))
                .background(colors.surface),
            contentAlignment = Alignment.Center,
        ) {
            Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size((24 / 1.5f).dp), tint = colors.text)
        }
        Column(modifier = Modifier.weight(1.0f, true)) {
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle(21, 500).copy(color = colors.text),
            )
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(top = (2 / 1.5f).dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = textStyle(15).copy(color = colors.textSecondaryColor),
                )
            }
        }
        trailing()
    }
}
