package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.torvetro.ui.Controls
import app.torvetro.ui2.composeWith

/** The rows of the rule editor: trigger rows, the add button, and the saved address rows. */
object RuleRows {
    /** One trigger: icon and label (bold while [selected]), [detail] under it; a tap runs [onClick]. */
    fun TriggerRow(
        icon: ImageVector, label: String, detail: String?, selected: Boolean, divider: Boolean, badge: Int, warn: Boolean,
        trailing: Any?, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) = composeWith(composer) {
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(top = if (divider) 4.dp else 0.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, null, Modifier.padding(end = 8.dp))
            Text(label, fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal)
            if (detail != null) Text(detail, Modifier.padding(start = 8.dp))
        }
    }

    /** The add button ([label]); shown highlighted while [active] (the start time is being picked). */
    fun AddButton(changed: Int, composer: Composer, onClick: () -> Unit, label: String, hasItems: Boolean, active: Boolean) {
        Controls.PillButton(label, active || !hasItems, null, null, false, true, onClick, composer, 0, 12)
    }

    /** A saved address: its label and an editable field; each edit goes to [onEdit]. */
    fun AddressRow(label: String, address: String, onEdit: (Any?) -> Unit, composer: Composer, changed: Int) = composeWith(composer) {
        var text by remember(address) { mutableStateOf(address) }
        OutlinedTextField(
            value = text,
            onValueChange = { text = it; onEdit(it) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(label) },
            singleLine = true,
        )
    }
}
