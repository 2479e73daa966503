package app.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.torvetro.ui2.ComponentUtils

/** The panels' rounded action button, for callers that hand in the composer: [ComponentUtils.button]. */
object ButtonRow {
    @JvmStatic
    fun actionButton(
        label: String,
        modifier: Modifier?,
        icon: ImageVector?,
        containerColor: Color?,
        tint: Color?,
        iconSize: Float,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = ComponentUtils.button(label, modifier, icon, containerColor, tint, iconSize, onClick, composer, changed, default)
}
