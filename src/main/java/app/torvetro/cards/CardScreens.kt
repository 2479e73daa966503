package app.torvetro.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.torvetro.settings.SettingsState

/* Written from its only caller, SwitchCallLambda (the restart lambda of the climate UI composables); plain form. */
object CardScreens {
    /**
     * A settings card: title and summary; a click opens it ([onOpen]); when the settings differ
     * from the defaults, a reset mark ("↺") runs [onReset].
     */
    @JvmStatic
    @Composable
    fun settingsCard(settings: SettingsState, onOpen: () -> Unit, onReset: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().clickable(role = Role.Button, onClick = onOpen).padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(settings.title, fontSize = 17.sp, maxLines = 1)
                if (settings.summary.isNotEmpty()) Text(settings.summary, fontSize = 13.sp, maxLines = 2)
            }
            if (settings.changed) {
                Text("↺", fontSize = 22.sp, modifier = Modifier.clickable(role = Role.Button, onClick = onReset).padding(8.dp))
            }
        }
    }
}
