package app.torvetro.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.climate.ui.ClimateShortcuts
import app.climate.ui.Shortcut

/** The switch in a card's header row: shows [checked]; a tap calls [onClick] (which sends the inverse). */
@Composable
fun CardSwitch(checked: Boolean, enabled: Boolean, onClick: () -> Unit) {
    Switch(checked = checked, onCheckedChange = { onClick() }, enabled = enabled)
}

/**
 * One shortcut of the shortcut card: its label (ClimateShortcuts.labelFor) on a rounded tile in the current
 * card colours; tappable only when [onClick] is given (a locked card passes null).
 */
@Composable
fun ShortcutTile(shortcut: Shortcut, modifier: Modifier, onClick: (() -> Unit)?) {
    val colors = KartStyles.kartStyle.current as? CamColorScheme
    val shape = RoundedCornerShape((12 / 1.5f).dp)
    var tile = modifier.clip(shape).background(Color.White.copy(alpha = 0.06f), shape)
    if (onClick != null) tile = tile.clickable(role = Role.Button, onClick = onClick)
    Box(tile.padding(horizontal = (12 / 1.5f).dp), contentAlignment = Alignment.CenterStart) {
        Row(horizontalArrangement = Arrangement.spacedBy((8 / 1.5f).dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                ClimateShortcuts.labelFor(shortcut),
                style = KartStyles.body(15).copy(color = colors?.text ?: Color.Unspecified),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

