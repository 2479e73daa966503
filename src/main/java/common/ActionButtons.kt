package common

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.unit.Dp
import app.torvetro.ui.ActionButton as RoundedButton
import app.torvetro.ui2.composeWith
import app.torvetro.ui2.isDefault

/** The action buttons of the compiled lists, which pass the Composer themselves. */
object ActionButtons {
    /**
     * A rounded action button with an optional leading [icon] (the package's rounded ActionButton); [primary] and
     * [destructive] pick its fill. [defaults] is the compiled default mask (bit 1 no modifier, 3 not
     * primary, 4 not destructive, 5 no minimum width: [minWidth] is ignored then).
     */
    @JvmStatic
    fun ActionButton(
        label: String,
        modifier: Modifier?,
        icon: ImageVector?,
        primary: Boolean?,
        destructive: Boolean?,
        minWidth: Float,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composeWith(composer) {
        var base = if (defaults.isDefault(1)) Modifier else modifier ?: Modifier
        if (!defaults.isDefault(5) && minWidth > 0f) base = base.widthIn(min = Dp(minWidth))
        RoundedButton(
            label,
            icon = icon,
            primary = !defaults.isDefault(3) && primary == true,
            destructive = !defaults.isDefault(4) && destructive == true,
            modifier = base,
            onClick = onClick,
        )
    }
}
