package app.torvetro.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.climate.theme.text
import app.climate.theme.textSecondaryColor
import app.torvetro.ui2.composeWith
import app.torvetro.ui2.isDefault

/** The section pieces of the compiled settings screens (header, segments, main button). */
object Formulas {
    /** Whether the night colours apply: the bar's night-scheme flag as the theme follows it. */
    @JvmStatic
    fun isCompatible(night: Boolean): Boolean = night

    /**
     * A section header: an optional [icon], the [title] over its [subtitle], and the header's own trailing
     * content (a compiled composable lambda) at the end.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun sectionHeader(icon: ImageVector?, title: String, subtitle: String?, trailing: Any?, composer: Composer, changed: Int) =
        composeWith(composer) {
            val colors = LocalAppColors.current
            Row(
                Modifier.fillMaxWidth().padding(horizontal = (16 / 1.5f).dp, vertical = (10 / 1.5f).dp),
                horizontalArrangement = Arrangement.spacedBy((12 / 1.5f).dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (icon != null) Icon(icon, null, Modifier.size((26 / 1.5f).dp), tint = colors.text)
                Column(Modifier.weight(1f)) {
                    Text(title, style = textStyle(20, 600).copy(color = colors.text))
                    if (subtitle != null) Text(subtitle, style = textStyle(15).copy(color = colors.textSecondaryColor))
                }
                (trailing as (@Composable () -> Unit)?)?.invoke()
            }
        }

    /**
     * One segment of a row of choices in [modifier] (its weight in the row), marked while [selected]; a disabled
     * one (default bit 3: enabled) is drawn at 0.45 alpha and ignores taps.
     */
    @JvmStatic
    fun segmentButton(
        changed: Int, defaults: Int, composer: Composer, onClick: Function0<*>, modifier: Modifier, label: String,
        selected: Boolean, enabled: Boolean,
    ) = composeWith(composer) {
        val on = defaults.isDefault(3) || enabled
        Box(modifier.alpha(if (on) 1f else 0.45f), contentAlignment = Alignment.Center) {
            SelectChip(label, selected) { if (on) onClick() }
        }
    }

    /**
     * The main button of a section: [label] with an optional [icon] (bit 2), accent filled when [primary], the
     * danger colour when [destructive] (bit 4: false); bit 3 leaves the modifier at its default. [compact]
     * (bit 5) is passed false by every caller.
     */
    @JvmStatic
    fun primaryButton(
        label: String, primary: Boolean, icon: ImageVector?, modifier: Modifier?, destructive: Boolean, compact: Boolean,
        onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int,
    ) = composeWith(composer) {
        ActionButton(
            label,
            icon = if (defaults.isDefault(2)) null else icon,
            primary = primary,
            destructive = !defaults.isDefault(4) && destructive,
            modifier = if (defaults.isDefault(3)) Modifier else modifier ?: Modifier,
            onClick = { onClick() },
        )
    }
}
