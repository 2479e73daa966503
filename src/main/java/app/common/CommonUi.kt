package app.common

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.ImageVector
import app.torvetro.ui2.composeWith

/** Small controls shared by the screens. */
object CommonUi {
    /**
     * An icon button with its label under it. Disabled, the button ignores taps and the label is
     * dimmed; not [visible], nothing is drawn.
     */
    @Composable
    fun IconButtonWithLabel(icon: ImageVector, label: String, enabled: Boolean, visible: Boolean, onClick: () -> Unit) {
        if (!visible) return
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            IconButton(onClick = onClick, enabled = enabled) {
                Icon(icon, contentDescription = label)
            }
            val color = LocalContentColor.current
            Text(label, style = MaterialTheme.typography.labelSmall, color = if (enabled) color else color.copy(alpha = 0.38f))
        }
    }

    /** The compiled restart form (ButtonLambda's default kind): changed flags, defaults mask, composer, then the arguments. */
    @JvmStatic
    fun IconButtonWithLabel(
        changed: Int, defaults: Int, composer: Composer, onClick: Function0<*>,
        icon: ImageVector, label: String, enabled: Boolean, visible: Boolean,
    ) = composeWith(composer) {
        IconButtonWithLabel(icon, label, enabled, visible) { onClick() }
    }

    /** A percentage with [decimals] places (ValueLabel's zoom), as the dashboard formats it (AppLanguages.formatPercent). */
    @JvmStatic
    fun formatStatValue(decimals: Int, value: Double): String = app.i18n.AppLanguages.formatPercent(decimals, value)

}
