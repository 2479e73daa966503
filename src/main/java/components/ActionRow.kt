package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.unit.dp
import app.climate.theme.accent
import app.climate.theme.accentBackground
import app.climate.theme.text
import app.climate.theme.textMuted
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.textStyle

/**
 * A row that opens something: [icon] (when given), [title] over [subtitle] and a chevron; a tap
 * calls [onClick]. [emphasized] draws it on the accent background with the title in the accent colour.
 */
@Composable
fun ActionRow(
    title: String,
    subtitle: String? = null,
    icon: ImageVector? = null,
    emphasized: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(vertical = (10 / 1.5f).dp),
    onClick: () -> Unit,
) {
    val c = LocalAppColors.current
    val base = Modifier.fillMaxWidth().clip(RoundedCornerShape((14 / 1.5f).dp))
    Row(
        (if (emphasized) base.background(c.accentBackground) else base)
            .clickable(onClick = onClick)
            .padding(contentPadding)
            .padding(horizontal = (12 / 1.5f).dp),
        horizontalArrangement = Arrangement.spacedBy((14 / 1.5f).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            Icon(icon, null, Modifier.size((28 / 1.5f).dp), tint = if (emphasized) c.accent else c.text)
        }
        Column(Modifier.weight(1f)) {
            Text(title, style = textStyle(19, 500).copy(color = if (emphasized) c.accent else c.text))
            if (subtitle != null) Text(subtitle, style = textStyle(16).copy(color = c.textMuted))
        }
        Text("\u203A", style = textStyle(24).copy(color = c.textMuted))
    }
}
