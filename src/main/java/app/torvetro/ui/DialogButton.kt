package app.torvetro.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** A confirm dialog's button in the compiled form: the screens' rounded button ([Controls.PillButton], same default mask). */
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
) = Controls.PillButton(text, primary, icon, modifier, destructive, enabled, onClick, composer, changed, defaults)
