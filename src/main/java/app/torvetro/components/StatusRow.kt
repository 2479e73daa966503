package app.torvetro.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.torvetro.ui.CamColorScheme
import app.torvetro.ui.KartStyles
import app.torvetro.ui.text
import app.torvetro.ui.textMuted
import app.torvetro.ui.textSecondary
import app.torvetro.ui2.DashboardComponents

/**
 * One status row of a card: [label] on the left and the read [value] on the right, a divider above every row
 * but the first ([showDivider]), and the row's own controls ([content]) below, in the current card colours.
 */
@Composable
fun StatusRow(label: String, value: String, showDivider: Boolean, content: @Composable () -> Unit) {
    val colors = KartStyles.kartStyle.current as? CamColorScheme
    Column(Modifier.fillMaxWidth()) {
        if (showDivider) {
            HorizontalDivider(color = colors?.textMuted?.copy(alpha = 0.2f) ?: Color.Unspecified)
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = (8 / 1.5f).dp),
            horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                label,
                modifier = Modifier.weight(1f),
                style = KartStyles.body(16).copy(color = colors?.text ?: Color.Unspecified),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(value, style = KartStyles.body(16, 500).copy(color = colors?.textSecondary ?: Color.Unspecified), maxLines = 1)
        }
        content()
    }
}

/** A percentage with [decimals] decimals in the app language (DashboardComponents.formatStatValue). */
fun formatStatValue(decimals: Int, value: Double): String = DashboardComponents.formatStatValue(decimals, value)
