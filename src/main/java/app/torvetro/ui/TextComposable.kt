package app.torvetro.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** The text button of the panels under the holder name PowerToggleContent calls (see [DashboardComponents.TextIconButton]). */
object TextComposable {
    @JvmStatic
    @Composable
    fun TextIconButton(
        text: String,
        primary: Boolean = false,
        icon: ImageVector? = null,
        modifier: Modifier = Modifier,
        destructive: Boolean = false,
        enabled: Boolean = true,
        onClick: () -> Unit,
    ) = DashboardComponents.TextIconButton(text, primary, icon, modifier, destructive, enabled, onClick)
}
