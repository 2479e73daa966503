package components

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/** A switch for a setting; [label] names it for accessibility since the row text sits apart. */
@Composable
fun ToggleSwitch(checked: Boolean, onToggle: (Boolean) -> Unit, label: String) {
    Switch(
        checked = checked,
        onCheckedChange = onToggle,
        modifier = Modifier.semantics { contentDescription = label }
    )
}
