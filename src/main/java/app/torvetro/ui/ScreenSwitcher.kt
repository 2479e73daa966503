package app.torvetro.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.screens.ScreenConfig

/* Written from its only caller, SwitchCallLambda (the restart lambda of the climate UI composables); plain form. */
object ScreenSwitcher {
    /** A screen's header bar: back (when [ScreenConfig.showBack]), the title, close (when [ScreenConfig.showClose]). */
    @JvmStatic
    @Composable
    fun screenFrame(config: ScreenConfig, onBack: () -> Unit, onClose: () -> Unit) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            if (config.showBack) {
                Text("←", fontSize = 24.sp, modifier = Modifier.clickable(role = Role.Button, onClick = onBack).padding(10.dp))
            }
            Text(config.title, fontSize = 22.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, modifier = Modifier.weight(1f).padding(horizontal = 8.dp))
            if (config.showClose) {
                Text("✕", fontSize = 22.sp, modifier = Modifier.clickable(role = Role.Button, onClick = onClose).padding(10.dp))
            }
        }
    }
}
