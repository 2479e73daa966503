package app.torvetro.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import app.climate.theme.accent
import app.climate.theme.sdp
import app.climate.theme.success
import app.climate.theme.textMuted

/** A size in the app's design unit ([sdp]), as the region and result cards space themselves. */
fun s(value: Int): Dp = value.sdp

/** [StatTile] with its status text under the title and [onToggleContent] at the end of the row. */
@Composable
fun StatTile(title: String, statusExtra: String, icon: ImageVector, onToggleContent: @Composable () -> Unit) =
    StatTile(title, statusExtra, icon = icon, trailing = onToggleContent)

/** The card's status dot: the success colour when [active], muted otherwise; dimmed when not [enabled]. */
@Composable
fun StatusDot(active: Boolean, enabled: Boolean, state: AppColors) {
    val color = if (active) state.success else state.textMuted
    Box(Modifier.size(s(14)).background(if (enabled) color else color.copy(alpha = 0.4f), CircleShape))
}

/** A card action: filled in the accent colour when [filled], outlined otherwise; taps count only when [enabled]. */
@Composable
fun Button(text: String, filled: Boolean, enabled: Boolean = true, onClick: () -> Unit) {
    if (filled) {
        androidx.compose.material3.Button(
            onClick = onClick,
            enabled = enabled,
            colors = androidx.compose.material3.ButtonDefaults.buttonColors(containerColor = LocalAppColors.current.accent),
        ) { androidx.compose.material3.Text(text) }
    } else {
        OutlinedButton(onClick = onClick, enabled = enabled) { androidx.compose.material3.Text(text) }
    }
}
