package app.torvetro.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.controls.Controls

/** The shared buttons in their compiled form (trailing Composer and changed/default flags). */
object CommonComponents {
    private fun Int.isDefault(bit: Int) = (this and (1 shl bit)) != 0

    /**
     * The action button ([Controls.PrimaryButton]): [busy] disables it, [icon] leads the label, [outlined] draws it
     * outlined instead of filled and [fullWidth] stretches it over the row.
     */
    @JvmStatic
    fun actionButton(
        text: String,
        busy: Boolean,
        icon: ImageVector?,
        modifier: Modifier?,
        outlined: Boolean,
        fullWidth: Boolean,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val base = if (defaults.isDefault(3)) Modifier else modifier ?: Modifier
        val wide = !defaults.isDefault(5) && fullWidth
        Controls.PrimaryButton(
            text,
            if (wide) base.fillMaxWidth() else base,
            !defaults.isDefault(1) && busy,
            defaults.isDefault(4) || !outlined,
            if (defaults.isDefault(2)) null else icon,
            onClick,
            composer,
            0,
            0,
        )
    }
}
