package app.torvetro.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.climate.theme.accent
import app.climate.theme.onAccent
import app.climate.theme.surface
import app.climate.theme.surface2
import app.climate.theme.text
import app.climate.theme.textMuted
import app.input.localize
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.textStyle

/** A panel of the security tab: the app's card ([ComponentUtils.card]) with its content. */
@Composable
fun Panel(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues((24 / 1.5f).dp),
    content: @Composable ColumnScope.() -> Unit,
) = ComponentUtils.card(modifier, contentPadding = contentPadding, content = content)

/** A quick tile: its icon, title and state line; the accent colour while [active]; a tap calls [onClick]. */
@Composable
fun DashboardGridTile(
    title: String,
    subtitle: String,
    icon: ImageVector,
    modifier: Modifier,
    active: Boolean = false,
    onClick: () -> Unit,
) {
    val colors = LocalAppColors.current
    val content = if (active) colors.onAccent else colors.text
    Row(
        modifier
            .background(if (active) colors.accent else colors.surface2, RoundedCornerShape((20 / 1.5f).dp))
            .clickable(role = Role.Button, onClick = onClick)
            .padding(horizontal = (18 / 1.5f).dp),
        horizontalArrangement = Arrangement.spacedBy((12 / 1.5f).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size((30 / 1.5f).dp), tint = content)
        Column(Modifier.weight(1f)) {
            Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = textStyle(20, 500).copy(color = content))
            Text(subtitle, maxLines = 1, overflow = TextOverflow.Ellipsis, style = textStyle(15).copy(color = content))
        }
    }
}

/** An action button of the security tab: its icon and title; a tap calls [onClick]. */
@Composable
fun DashboardActionButton(title: String, icon: ImageVector, modifier: Modifier, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    Row(
        modifier
            .background(colors.surface, RoundedCornerShape((20 / 1.5f).dp))
            .clickable(role = Role.Button, onClick = onClick)
            .padding(horizontal = (16 / 1.5f).dp, vertical = (18 / 1.5f).dp),
        horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size((26 / 1.5f).dp), tint = colors.text)
        Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = textStyle(18, 500).copy(color = colors.text))
    }
}

/**
 * The dashcam's state and its storage: the status text ("dc.<code>", a dash while no status
 * has come), then the used space against the allowed space as a bar.
 */
@Composable
fun StorageProgress(code: String, connected: Boolean, usedGb: Double, quotaGb: Double) {
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy((8 / 1.5f).dp)) {
        Row(Modifier.fillMaxWidth()) {
            Text(localize("ge.depolama"), Modifier.weight(1f), style = textStyle(17).copy(color = colors.textMuted))
            Text(if (connected) localize("dc.$code") else "\u2014", style = textStyle(17, 500).copy(color = colors.text))
        }
        LinearProgressIndicator(
            progress = { if (quotaGb > 0) (usedGb / quotaGb).toFloat().coerceIn(0f, 1f) else 0f },
            modifier = Modifier.fillMaxWidth(),
        )
        Text(
            DashboardComponents.formatNumber(usedGb, 1) + " / " + DashboardComponents.formatNumber(quotaGb, 1) + " GB",
            style = textStyle(15).copy(color = colors.textMuted),
        )
    }
}
