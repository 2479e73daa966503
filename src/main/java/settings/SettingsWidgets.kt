package settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.climate.theme.accent
import app.climate.theme.text
import app.climate.theme.textSecondaryColor
import app.i18n.AppLanguages
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.SelectChip
import app.torvetro.ui.SettingsRow
import app.torvetro.ui.textStyle
import app.torvetro.ui2.composeWith
import app.torvetro.ui2.isDefault
import java.util.Locale

/** The rows of the compiled settings panels, which pass the Composer, change bits and default mask themselves. */
object SettingsWidgets {
    /** A section caption: the row title in capitals. */
    @JvmStatic
    fun caption(text: String): String = text.uppercase(Locale.getDefault())

    /**
     * A settings row ([SettingsRow]): title, optional subtitle, a divider above it when [divider], an optional
     * icon and click, and its [trailing] content (a compiled composable lambda). Default bits 1, 3, 4 and 5
     * leave subtitle, icon, click and content out.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun settingRow(
        title: String, subtitle: String?, divider: Boolean, icon: ImageVector?, onClick: Function0<Any?>?, trailing: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeWith(composer) {
        val click = if (defaults.isDefault(4)) null else onClick
        val content = if (defaults.isDefault(5)) null else trailing as (@Composable () -> Unit)?
        SettingsRow(
            title,
            if (defaults.isDefault(1)) null else subtitle,
            if (defaults.isDefault(2)) false else divider,
            if (defaults.isDefault(3)) null else icon,
            click?.let { { it.invoke(); Unit } },
            content,
        )
    }

    /**
     * A row of equal choices: [options] are (key, label) pairs, the one whose key is [selected] is marked,
     * and a tap hands its key to [onSelect]. An optional [title] (default bit 3: none) heads the row.
     */
    @JvmStatic
    fun optionPicker(
        options: List<Pair<String, String>>, selected: String?, modifier: Modifier, title: String?, onSelect: Function1<Any?, Any?>,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeWith(composer) {
        val colors = LocalAppColors.current
        Column(modifier, verticalArrangement = Arrangement.spacedBy((8 / 1.5f).dp)) {
            val heading = if (defaults.isDefault(3)) null else title
            if (heading != null) {
                Text(heading, style = textStyle(15).copy(color = colors.textSecondaryColor))
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp)) {
                for ((key, label) in options) {
                    Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
                        SelectChip(label, key == selected) { onSelect(key) }
                    }
                }
            }
        }
    }

    /**
     * One edge-margin slider: [label], the share of the screen (0 to 0.5) shown as a percentage, and the
     * slider. Moving it hands the new share to [onChange]; the end of a drag runs [onChangeFinished].
     */
    @JvmStatic
    fun marginSlider(value: Float, changed: Int, composer: Composer, onChangeFinished: Function0<Any?>, onChange: Function1<Any?, Any?>, label: String) =
        composeWith(composer) {
            val colors = LocalAppColors.current
            Column(Modifier.fillMaxWidth().padding(horizontal = (20 / 1.5f).dp)) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(label, Modifier.weight(1f), style = textStyle(18).copy(color = colors.text))
                    Text(
                        AppLanguages.formatPercent(0, Math.round(value * 100).toDouble()),
                        style = textStyle(17, 500).copy(color = colors.accent),
                    )
                }
                Slider(
                    value = value, onValueChange = { onChange(it) }, valueRange = 0f..0.5f, modifier = Modifier.fillMaxWidth(),
                    onValueChangeFinished = { onChangeFinished() },
                )
            }
        }
}
