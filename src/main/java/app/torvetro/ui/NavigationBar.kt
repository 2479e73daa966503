package app.torvetro.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.climate.theme.Screen
import app.climate.theme.ScreenState

/** The tabs as a row of buttons (PanelContent kind 0): a tap goes to that tab through the holder. */
@Composable
fun navigationBar(holder: ScreenState, modifier: Modifier = Modifier) {
    Row(
        modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy((8 / 1.5f).dp),
    ) {
        for (screen in Screen.entries) {
            TextButton(onClick = { holder.gitIslevi(screen, null) }) { Text(screen.title) }
        }
    }
}
