package app.climate.ui

import androidx.compose.foundation.clickable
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
import app.torvetro.ui.CamColorScheme
import app.torvetro.ui.textMuted
import app.torvetro.ui.textPrimary

/* Written from its only caller, SwitchCallLambda (the restart lambda of the climate UI composables); plain form. */
object SettingsRows {
    /** A settings row that opens something: its label and a chevron; a click runs [onClick]. */
    @JvmStatic
    @Composable
    fun linkRow(colors: CamColorScheme, label: String, onClick: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().clickable(role = Role.Button, onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label, color = colors.textPrimary, fontSize = 17.sp, modifier = Modifier.weight(1f), maxLines = 1)
            Text("›", color = colors.textMuted, fontSize = 22.sp)
        }
    }
}
