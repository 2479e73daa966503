package rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.climate.theme.text
import app.climate.theme.textMuted
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.textStyle
import components.StepButton

/** Rows of a settings panel. */
object SettingRows {
    /** [label] with its current [value] between a minus and a plus step button. */
    @Composable
    fun StepperRow(label: String, value: String, onDecrease: () -> Any?, onIncrease: () -> Any?) {
        val c = LocalAppColors.current
        Row(
            Modifier.fillMaxWidth().padding(vertical = (10 / 1.5f).dp),
            horizontalArrangement = Arrangement.spacedBy((14 / 1.5f).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label, Modifier.weight(1f), style = textStyle(19).copy(color = c.text))
            StepButton("\u2212") { onDecrease() }
            Text(value, style = textStyle(19, 500).copy(color = c.text))
            StepButton("+") { onIncrease() }
        }
    }

    /** [title] and [subtitle] with a switch showing [checked]; a flip calls [onChange]. */
    @Composable
    fun SwitchRow(title: String, subtitle: String?, checked: Boolean, onChange: (Boolean) -> Any?) {
        val c = LocalAppColors.current
        Row(
            Modifier.fillMaxWidth().padding(vertical = (10 / 1.5f).dp),
            horizontalArrangement = Arrangement.spacedBy((14 / 1.5f).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(title, style = textStyle(19).copy(color = c.text))
                if (subtitle != null) Text(subtitle, style = textStyle(16).copy(color = c.textMuted))
            }
            Switch(checked = checked, onCheckedChange = { onChange(it) })
        }
    }
}
