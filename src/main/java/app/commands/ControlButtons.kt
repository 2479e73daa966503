package app.commands

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.torvetro.ui2.composeWith

/** The panel buttons for callers that hand in the composer (the window panel). */
object ControlButtons {
    /**
     * [PanelButton] with its arguments in the callers' order: the tap action, then the long-press
     * action that sends the command; a null [onClick] makes a button that only reacts to a long press.
     */
    @JvmStatic
    fun actionButton(
        label: String,
        modifier: Modifier,
        icon: ImageVector?,
        enabled: Boolean,
        highlighted: Boolean,
        danger: Boolean,
        onClick: Function0<Any?>?,
        onLongClick: Function0<Any?>?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composeWith(composer) {
        PanelButton(
            label, modifier, icon, enabled, highlighted, danger,
            onLongClick = onLongClick?.let { { it() } },
            onClick = { onClick?.invoke() },
        )
    }
}
