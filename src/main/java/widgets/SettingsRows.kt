package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.climate.theme.AppIcons
import app.climate.theme.accent
import app.climate.theme.text
import app.climate.theme.textSecondaryColor
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.textStyle
import app.torvetro.ui2.composeWith
import settings.SettingItem

/** Rows of the searchable settings list (compiled callers pass composer and changed flags). */
object SettingsRows {
    /**
     * One setting: its label (with its section under it while [searching]) and a check mark when it
     * is [checked]; a tap calls [onClick].
     */
    @JvmStatic
    fun settingRow(item: SettingItem, checked: Boolean, searching: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
        composeWith(composer) {
            val colors = LocalAppColors.current
            Row(
                Modifier.fillMaxWidth().clickable(role = Role.Checkbox, onClick = onClick).padding(horizontal = (20 / 1.5f).dp, vertical = (12 / 1.5f).dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f)) {
                    Text(item.label, style = textStyle(17).copy(color = colors.text))
                    if (searching) Text(item.section, style = textStyle(14).copy(color = colors.textSecondaryColor))
                }
                if (checked) Icon(AppIcons.Check, null, Modifier.size((24 / 1.5f).dp), tint = colors.accent)
            }
        }
}
