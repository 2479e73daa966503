package controls

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.torvetro.ui2.composeWith

/** Rows and buttons of the compiled-form panels (composer, changed and default bits passed as compiled). */
object Controls {
    /** A titled switch row ([rows.SettingRows.SwitchRow]); a flip hands the new value to [onChange]. */
    @JvmStatic
    fun SwitchRow(
        title: String, subtitle: String?, checked: Boolean, onChange: (Any?) -> Unit, icon: ImageVector?, enabled: Boolean,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeWith(composer) {
        val on = if (defaults and 32 != 0) true else enabled
        rows.SettingRows.SwitchRow(title, subtitle, checked) { if (on) onChange(it) }
    }

    /** The app's pill button ([app.torvetro.ui.ActionButton]): accent when [primary], red when [destructive]. */
    @JvmStatic
    fun ActionButton(
        changed: Int, defaults: Int, composer: Composer, onClick: () -> Unit, icon: ImageVector?, modifier: Modifier?,
        label: String, primary: Boolean, destructive: Boolean,
    ) = composeWith(composer) {
        app.torvetro.ui.ActionButton(label, icon = icon, primary = primary, destructive = destructive, modifier = modifier ?: Modifier, onClick = onClick)
    }

    /** The icon of a trigger kind ([TriggerKinds.kindOf]) that has no fixed icon of its own. */
    @JvmStatic
    fun iconFor(kind: String): ImageVector = when (kind) {
        "konumaGir" -> app.climate.theme.AppIcons.enterLocation()
        "konumdanCik" -> app.climate.theme.AppIcons.leaveLocation()
        "saat" -> app.climate.theme.AppIcons.clock()
        "sarj" -> app.climate.theme.AppIcons.charging()
        else -> app.climate.theme.AppIcons.patternTrigger()
    }
}
