package app.torvetro.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.climate.theme.textMuted
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.SettingsRow
import app.torvetro.ui.textStyle
import app.trip.DigitalTwin
import components.detailSections

/** One row of a values card: its label and its value. */
data class SettingItem(val title: String, val value: String)

/** The digital twin's values as rows: the rows of its detail groups (lights, doors, windows; [detailSections]) in order. */
fun buildSettingItems(twin: DigitalTwin): List<SettingItem> =
    detailSections(twin).flatMap { section -> section.rows.map { (label, value) -> SettingItem(label, value) } }

/**
 * A settings row ([SettingsRow]) showing [value] at its end: the form the digital-twin card calls
 * (title, subtitle, value, icon, divider, then three optional parts it leaves null: a click, an own trailing
 * part in place of the value, a modifier; their meaning is a guess from SettingsRow's own optional parts).
 */
@Composable
fun SettingRow(
    title: String,
    subtitle: String?,
    value: String,
    icon: ImageVector?,
    showDivider: Boolean,
    onClick: (() -> Unit)?,
    trailing: (@Composable () -> Unit)?,
    modifier: Modifier?,
) {
    val colors = LocalAppColors.current
    SettingsRow(title, subtitle, showDivider, icon, onClick, trailing ?: {
        Text(value, (modifier ?: Modifier).padding(start = (8 / 1.5f).dp), style = textStyle(18).copy(color = colors.textMuted))
    })
}
