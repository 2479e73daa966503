package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.climate.theme.accent
import app.torvetro.ui.ActionButton
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.SelectChip
import app.torvetro.ui.textStyle
import app.torvetro.ui2.composeWith

/**
 * The buttons of the compiled screens, which pass the Composer themselves. A disabled button is drawn
 * at 0.45 alpha and ignores taps, as the settings rows do.
 */
object Buttons {
    /** The accent (main) action. */
    @JvmStatic
    fun PrimaryButton(label: String, enabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
        composeWith(composer) {
            ActionButton(label, primary = true, modifier = Modifier.alpha(if (enabled) 1f else 0.45f), onClick = { if (enabled) onClick() })
        }

    /** A plain (surface) action. */
    @JvmStatic
    fun SecondaryButton(label: String, enabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
        composeWith(composer) {
            ActionButton(label, modifier = Modifier.alpha(if (enabled) 1f else 0.45f), onClick = { if (enabled) onClick() })
        }

    /** A text link in the accent colour ([icon] before it when given; [defaults] is the compiled default mask). */
    @JvmStatic
    fun LinkButton(label: String, icon: ImageVector?, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer) {
            if (icon != null) {
                ActionButton(label, icon = icon, onClick = onClick)
            } else {
                Text(
                    label,
                    Modifier.clickable(role = Role.Button, onClick = onClick).padding(vertical = (8 / 1.5f).dp),
                    style = textStyle(17, 500).copy(color = LocalAppColors.current.accent),
                )
            }
        }

    /** One choice of a row of chips, in [modifier] (its weight in the row). */
    @JvmStatic
    fun ChoiceChip(changed: Int, composer: Composer, onClick: () -> Unit, modifier: Modifier, label: String, selected: Boolean) =
        composeWith(composer) {
            Box(modifier) { SelectChip(label, selected, onClick) }
        }

    /** A text link in the accent colour; a disabled link ([enabled] false, default true: mask bit 2) is drawn at 0.45 alpha and ignores taps. */
    @JvmStatic
    fun TextLink(label: String, enabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer) {
            val on = if (defaults and 2 != 0) true else enabled
            Text(
                label,
                Modifier.alpha(if (on) 1f else 0.45f).clickable(role = Role.Button, onClick = { if (on) onClick() }).padding(vertical = (8 / 1.5f).dp),
                style = textStyle(17, 500).copy(color = LocalAppColors.current.accent),
            )
        }
}
