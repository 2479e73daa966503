package app.torvetro.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import app.torvetro.ui2.composeWith

/**
 * A confirm dialog's button in the compiled form ([ActionButton]). Bits of [defaults] mark the parameters
 * left at their defaults: 1 [primary] (false), 2 [icon] (none), 3 [modifier], 4 [destructive] (false),
 * 5 [enabled] (true). A disabled button is drawn at 0.45 alpha and ignores taps.
 */
fun DialogButton(
    text: String,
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
    val isPrimary = defaults and 2 == 0 && primary
    val isDestructive = defaults and 16 == 0 && destructive
    val isEnabled = defaults and 32 != 0 || enabled
    val base = if (defaults and 8 != 0 || modifier == null) Modifier else modifier
    ActionButton(
        text,
        if (defaults and 4 != 0) null else icon,
        isPrimary,
        isDestructive,
        base.alpha(if (isEnabled) 1f else 0.45f),
    ) { if (isEnabled) onClick() }
}
