package app.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/* Written from its only caller, SwitchCallLambda (the restart lambda of the climate UI composables); plain form. */
object ToggleScreens {
    /** A label with a switch showing [checked]; flipping it runs [onToggle] (the caller flips the value). */
    @JvmStatic
    @Composable
    fun toggleRow(checked: Boolean, label: String, onToggle: () -> Unit) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f), maxLines = 2)
            Switch(checked = checked, onCheckedChange = { onToggle() })
        }
    }
}
