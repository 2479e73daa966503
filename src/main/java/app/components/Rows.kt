package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.torvetro.ui2.composeWith

object Rows {
    /** A labelled switch row; [subtitle] is shown under the label when given. */
    fun ToggleRow(label: String, subtitle: String?, checked: Boolean, onToggle: (Boolean) -> Unit, composer: Composer, changed: Int) =
        composeWith(composer) {
            Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Column(Modifier.weight(1f)) {
                    Text(label, style = MaterialTheme.typography.bodyLarge)
                    if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodySmall)
                }
                Switch(checked = checked, onCheckedChange = onToggle)
            }
        }

    /** A two-line information row: [title] over [detail]. */
    fun InfoRow(title: String, detail: String, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer) {
            Column(Modifier.fillMaxWidth().then(modifier ?: Modifier).padding(vertical = 4.dp)) {
                Text(title, style = MaterialTheme.typography.bodyLarge)
                Text(detail, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
}
