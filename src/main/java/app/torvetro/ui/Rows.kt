package app.torvetro.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.climate.theme.accent
import app.climate.theme.accentBackground
import app.climate.theme.danger
import app.climate.theme.text
import app.climate.theme.textMuted
import app.torvetro.ui2.composeWith
import app.torvetro.ui2.isDefault

/** List rows of the compiled panels of this package. */
object Rows {
    /**
     * A tappable row: [icon], [title] and an optional [subtitle], on the accent background while
     * [selected]. [danger] draws the title in the danger colour, a positive [badge] shows its count,
     * [dimmed] draws the row at 0.45 alpha, [value] is shown at the end. [defaults] is the compiled
     * default mask (bits 4-7: not danger, no badge, not dimmed, no value).
     */
    @JvmStatic
    fun NavRow(
        icon: ImageVector,
        title: String,
        subtitle: String?,
        selected: Boolean,
        danger: Boolean,
        badge: Int,
        dimmed: Boolean,
        value: String?,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composeWith(composer) {
        val colors = LocalAppColors.current
        val isDanger = !defaults.isDefault(4) && danger
        val count = if (defaults.isDefault(5)) 0 else badge
        val faded = !defaults.isDefault(6) && dimmed
        val trailing = if (defaults.isDefault(7)) null else value
        Row(
            Modifier.fillMaxWidth()
                .alpha(if (faded) 0.45f else 1f)
                .clip(RoundedCornerShape((16 / 1.5f).dp))
                .background(if (selected) colors.accentBackground else Color.Transparent)
                .clickable(role = Role.Button, onClick = onClick)
                .padding(horizontal = (20 / 1.5f).dp, vertical = (14 / 1.5f).dp),
            horizontalArrangement = Arrangement.spacedBy((16 / 1.5f).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, null, Modifier.size((30 / 1.5f).dp), tint = if (selected) colors.accent else colors.textMuted)
            Column(Modifier.weight(1f)) {
                Text(title, style = textStyle(19, 500).copy(color = if (isDanger) colors.danger else colors.text))
                if (subtitle != null) Text(subtitle, style = textStyle(16).copy(color = colors.textMuted))
            }
            if (count > 0) Text(count.toString(), style = textStyle(16, 600).copy(color = colors.accent))
            if (trailing != null) Text(trailing, style = textStyle(17).copy(color = colors.textMuted))
        }
    }
}
