package app.torvetro.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.consumption.ui.BydScreens

/**
 * A tab screen: its title and status line with the clock at [clockMillis] on the right, the
 * [header] (the screen's dock) under them, and the [content] filling the rest. In the settings sheet's scrolling pane
 * (the "arac" drawer page) it is held to the window, so the content has a height to fill.
 */
@Composable
fun ScreenScaffold(
    title: String,
    subtitle: String,
    clockMillis: Long,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
) = app.torvetro.ui.HeldToWindow {
    Column(
        Modifier.fillMaxSize().padding(horizontal = (32 / 1.5f).dp, vertical = (24 / 1.5f).dp),
        verticalArrangement = Arrangement.spacedBy((20 / 1.5f).dp),
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.headlineSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(subtitle, style = MaterialTheme.typography.bodyMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            Text(BydScreens.formatClock(clockMillis), style = MaterialTheme.typography.titleMedium)
        }
        header()
        Box(Modifier.fillMaxWidth().weight(1f)) { content() }
    }
}
