package app.torvetro.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.components.IconComposable

/**
 * Card header: the card's icon, its title and, when given, a caption below the title, in the
 * colours of the current card scheme (KartStyles.kartStyle).
 */
@Composable
fun CardHeader(icon: ImageVector, title: String?, caption: String? = null) {
    val colors = KartStyles.kartStyle.current as? CamColorScheme
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy((10f / 1.5f).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconComposable(icon, title, Modifier, colors?.textSecondary ?: Color.Unspecified)
        Column(Modifier.weight(1f, fill = true)) {
            Text(
                title ?: "",
                style = KartStyles.heading(0f, 20, 500).copy(color = colors?.text ?: Color.Unspecified),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            if (caption != null) {
                Text(
                    caption,
                    style = KartStyles.body(15).copy(color = colors?.textMuted ?: Color.Unspecified),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/** The header under the name VehicleInfoRow calls. */
object CardHeader {
    @Composable
    fun Title(icon: ImageVector, title: String?, subtitle: String?) = CardHeader(icon, title, subtitle)
}
