package app.torvetro.ui

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.climate.theme.accent
import app.climate.theme.onAccent
import app.climate.theme.surface

/** A settings switch in the app colours; [label] names it for accessibility (the row shows the text itself); taps count only when [enabled]. */
@Composable
fun SettingSwitch(checked: Boolean, label: String, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    val colors = LocalAppColors.current
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier.semantics { contentDescription = label },
        enabled = enabled,
        colors = SwitchDefaults.colors(
            checkedThumbColor = colors.onAccent,
            checkedTrackColor = colors.accent,
            uncheckedTrackColor = colors.surface,
        ),
    )
}

/** [SettingSwitch] at the end of a settings row (CameraScreens). */
@Composable
fun SettingSwitchRow(checked: Boolean, label: String, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier) =
    SettingSwitch(checked, label, onCheckedChange, modifier)
