package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.climate.theme.text
import app.climate.theme.textMuted
import app.consumption.ui.BydScreens
import app.torvetro.ui.LocalAppColors
import ui.AppTypography

/**
 * The status screen's title row: [icon], the title and subtitle, and the clock at [clockMillis] on the right; the
 * title row is tappable when [onClick] is given.
 */
@Composable
fun Header(
    title: String,
    subtitle: String,
    clockMillis: Long,
    onClick: (() -> Unit)?,
    icon: @Composable () -> Unit
) {
    val palette = LocalAppColors.current
    Row(
        Modifier.fillMaxWidth().padding(bottom = (20 / 1.5f).dp)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        horizontalArrangement = Arrangement.spacedBy((18 / 1.5f).dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        icon()
        Column(Modifier.weight(1f)) {
            Text(title, maxLines = 1, style = AppTypography.style(-0.02f, 44, 620).copy(color = palette.text))
            Text(subtitle, maxLines = 1, style = AppTypography.style(0f, 26, 450).copy(color = palette.textMuted))
        }
        Text(BydScreens.formatClock(clockMillis), maxLines = 1, style = AppTypography.style(0f, 40, 560).copy(color = palette.text))
    }
}
