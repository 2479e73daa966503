package app.torvetro.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** The screens' rounded button in its compiled form ([Controls.PillButton]: same parameters and default mask). */
fun ActionHelper.button(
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
) = Controls.PillButton(label, primary, icon, modifier, destructive, enabled, onClick, composer, changed, defaults)
