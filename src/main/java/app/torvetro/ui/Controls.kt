package app.torvetro.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.input.localize
import app.torvetro.ui2.LightMode
import app.torvetro.ui2.composeWith
import app.torvetro.ui2.isDefault

/** Controls of the compiled panels of this package, which pass the Composer themselves. */
object Controls {
    /** A row of chips, one per option, [value] selected; a tap hands the option to [onPick]. */
    @JvmStatic
    fun OptionSelector(value: Any?, options: Set<*>, onPick: (Any?) -> Unit, composer: Composer, changed: Int) =
        composeWith(composer) {
            Row(horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp)) {
                for (option in options) {
                    SelectChip(optionLabel(option), option == value) { onPick(option) }
                }
            }
        }

    /** The shown name of a selector option: a light mode by its "ya.isik." text. */
    private fun optionLabel(option: Any?): String = when (option) {
        is LightMode -> localize("ya.isik." + option.key)
        else -> option.toString()
    }

    /**
     * A rounded button: the accent fill when [primary], the danger colour when [destructive];
     * a disabled one is drawn at 0.45 alpha and ignores taps. [defaults] is the compiled default mask
     * (bit 1 primary false, 2 no icon, 3 no modifier, 4 not destructive, 5 enabled).
     */
    @JvmStatic
    fun PillButton(
        label: String,
        primary: Boolean,
        icon: ImageVector?,
        modifier: Modifier?,
        destructive: Boolean,
        enabled: Boolean,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composeWith(composer) {
        val on = if (defaults.isDefault(5)) true else enabled
        ActionButton(
            label,
            icon = if (defaults.isDefault(2)) null else icon,
            primary = if (defaults.isDefault(1)) false else primary,
            destructive = if (defaults.isDefault(4)) false else destructive,
            modifier = (if (defaults.isDefault(3)) Modifier else modifier ?: Modifier).alpha(if (on) 1f else 0.45f),
            onClick = { if (on) onClick() },
        )
    }
}
