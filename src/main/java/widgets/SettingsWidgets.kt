package widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.climate.theme.text
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.SelectChip
import app.torvetro.ui.panelBackground
import app.torvetro.ui.textStyle
import app.torvetro.ui2.composeWith

/** The settings sections' headers, choice rows and menus, for callers in the compiled form (they pass the Composer). */
object SettingsWidgets {
    /** A section header row ([settings.SettingsWidgets.settingRow]): title, optional subtitle, divider; default bits as there. */
    @JvmStatic
    fun sectionHeader(
        title: String, subtitle: String?, divider: Boolean, icon: Any?, onClick: Function0<Any?>?, trailing: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) = settings.SettingsWidgets.settingRow(title, subtitle, divider, icon as androidx.compose.ui.graphics.vector.ImageVector?, onClick, trailing, composer, changed, defaults)

    /** A row of equal choices ([settings.SettingsWidgets.optionPicker]): (key, label) pairs, [selected] key marked, a tap hands its key to [onSelect]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun choiceSelector(
        options: List<*>, selected: String?, modifier: Modifier, title: String?, onSelect: Function1<Any?, Any?>,
        composer: Composer, changed: Int, defaults: Int,
    ) = settings.SettingsWidgets.optionPicker(options as List<Pair<String, String>>, selected, modifier, title, onSelect, composer, changed, defaults)

    /** A menu panel in [style]: [state]'s title, then one chip per entry; a tap hands its value to [onSelect] and closes the menu ([onDismiss]). */
    @JvmStatic
    fun menu(style: CardStyle, state: MenuState, onSelect: Function1<Any?, Any?>, onDismiss: Function0<Any?>, composer: Composer, changed: Int) =
        composeWith(composer) {
            Column(
                Modifier.fillMaxWidth().panelBackground(RoundedCornerShape(style.cornerDp.dp)).padding(style.paddingDp.dp),
                verticalArrangement = Arrangement.spacedBy((8 / 1.5f).dp),
            ) {
                Text(state.title, style = textStyle(19, 600).copy(color = LocalAppColors.current.text))
                for ((label, value) in state.entries) {
                    SelectChip(label, value == state.selected) {
                        onSelect(value)
                        onDismiss()
                    }
                }
            }
        }
}
