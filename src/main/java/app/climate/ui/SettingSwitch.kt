package app.climate.ui

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/** A settings switch whose [label] is read out for accessibility (ComponentUtils.settingSwitch, with [enabled]). */
@Composable
fun settingSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Any?,
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    Switch(
        checked = checked,
        onCheckedChange = { onCheckedChange(it) },
        modifier = modifier.semantics { contentDescription = label },
        enabled = enabled,
    )
}
