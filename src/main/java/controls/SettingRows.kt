package controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.climate.theme.text
import app.climate.theme.textMuted
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.textStyle
import app.torvetro.ui2.composeWith

/** Settings rows for the compiled-form panels (composer and changed bits passed last). */
object SettingRows {
    /** The plan codes that have a "plan.<code>" text (the licence section shows those through it, others raw). */
    val planKeys: PlanKeys get() = PlanKeys

    object PlanKeys {
        operator fun contains(code: String?): Boolean =
            code != null && app.i18n.Translations2.lookup("tr", "plan.$code") != null
    }

    /** A titled switch row ([rows.SettingRows.SwitchRow]); a flip hands the new value to [onChange]. */
    fun SwitchSetting(title: String, subtitle: String?, checked: Boolean, onChange: (Any?) -> Unit, composer: Composer, changed: Int) =
        composeWith(composer) { rows.SettingRows.SwitchRow(title, subtitle, checked) { onChange(it) } }

    /** A read-only row: [label] on the left, [value] on the right, with an optional leading [icon] (default mask bit 4: none). */
    fun InfoRow(label: String, value: String, icon: ImageVector?, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer) {
            val c = LocalAppColors.current
            Row(
                Modifier.fillMaxWidth().padding(vertical = (8 / 1.5f).dp),
                horizontalArrangement = Arrangement.spacedBy((14 / 1.5f).dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val shown = if (defaults and 4 != 0) null else icon
                if (shown != null) Icon(shown, null, Modifier.size((24 / 1.5f).dp), tint = c.textMuted)
                Text(label, Modifier.weight(1f), style = textStyle(19).copy(color = c.textMuted))
                Text(value, style = textStyle(19, 500).copy(color = c.text))
            }
        }
}
