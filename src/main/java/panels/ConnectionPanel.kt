package panels

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.climate.theme.AppIcons
import app.climate.theme.text
import app.climate.theme.textMuted
import app.input.localize
import app.recording.CameraDiscovery
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.textStyle

/**
 * The live-view connection panel: the cameras [CameraDiscovery] found (a new scan is asked for when
 * the panel opens) and a close button that hands on to [onDismiss].
 */
@Composable
fun ConnectionPanel(onDismiss: () -> Unit) {
    val c = LocalAppColors.current
    val inventory by CameraDiscovery.getState().collectAsState()
    LaunchedEffect(Unit) { CameraDiscovery.scheduleRefresh() }
    Row(
        Modifier.fillMaxWidth().padding(vertical = (8 / 1.5f).dp),
        horizontalArrangement = Arrangement.spacedBy((12 / 1.5f).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            Text(localize("ay.s.canli"), style = textStyle(20, 500).copy(color = c.text))
            Text(inventory.sources.size.toString(), style = textStyle(17).copy(color = c.textMuted))
        }
        Icon(
            AppIcons.Close, localize("genel.kapat"),
            Modifier.size((28 / 1.5f).dp).clickable(role = Role.Button, onClick = onDismiss), tint = c.textMuted,
        )
    }
}
