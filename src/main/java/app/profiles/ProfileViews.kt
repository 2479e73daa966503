package app.profiles

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import app.torvetro.ui.ActionButton
import app.torvetro.ui.SelectChip
import app.torvetro.ui2.composeWith

/** The card profile editor's controls, in the compiled form. */
object ProfileViews {
    /** A drive-mode chip, filled while [selected]. */
    @JvmStatic
    fun chip(label: String, selected: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) =
        composeWith(composer) { SelectChip(label, selected) { onClick() } }

    /** The "add" button with its [icon]; while not [enabled] (the list is full) it is dimmed and ignores taps. */
    @JvmStatic
    fun addButton(icon: ImageVector, label: String, enabled: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) =
        composeWith(composer) {
            ActionButton(label, icon = icon, modifier = Modifier.alpha(if (enabled) 1f else 0.45f), onClick = { if (enabled) onClick() })
        }
}
