package components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import app.torvetro.ui.ActionButton
import app.torvetro.ui2.composeWith
import app.torvetro.ui2.isDefault

/** The text buttons of the compiled list items (composer, changed and default bits as compiled). */
object Buttons {
    /** A text button in the accent colour, [icon] before it when given (mask bit 2: none). */
    @JvmStatic
    fun textButton(label: String, icon: ImageVector?, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        widgets.Buttons.LinkButton(label, if (defaults and 2 != 0) null else icon, onClick, composer, changed, defaults)

    /*
     * The main and plain buttons of the compiled panels, in the compiled argument order (changed, defaults,
     * composer, onClick, modifier, icon, label, enabled[, destructive]). The default mask counts the source
     * order label, onClick, modifier, icon (bit 3: none), enabled (bit 4: true), destructive (bit 5: false).
     * A disabled button is drawn at 0.45 alpha and ignores taps.
     */

    /** The accent (main) action. */
    @JvmStatic
    fun primary(
        changed: Int, defaults: Int, composer: Composer, onClick: Function0<Any?>, modifier: Modifier, icon: ImageVector?,
        label: String, enabled: Boolean,
    ) = composeWith(composer) {
        val on = defaults.isDefault(4) || enabled
        ActionButton(
            label, icon = if (defaults.isDefault(3)) null else icon, primary = true,
            modifier = modifier.alpha(if (on) 1f else 0.45f), onClick = { if (on) onClick() },
        )
    }

    /** A plain (surface) action; [destructive] draws it in the danger colour. */
    @JvmStatic
    fun secondary(
        changed: Int, defaults: Int, composer: Composer, onClick: Function0<Any?>, modifier: Modifier, icon: ImageVector?,
        label: String, enabled: Boolean, destructive: Boolean,
    ) = composeWith(composer) {
        val on = defaults.isDefault(4) || enabled
        ActionButton(
            label, icon = if (defaults.isDefault(3)) null else icon,
            destructive = !defaults.isDefault(5) && destructive,
            modifier = modifier.alpha(if (on) 1f else 0.45f), onClick = { if (on) onClick() },
        )
    }
}
