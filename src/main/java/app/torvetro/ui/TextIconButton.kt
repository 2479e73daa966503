package app.torvetro.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The pill button ([ActionButton]) with a trailing click lambda; when not [enabled] it is dimmed
 * and ignores taps.
 */
@Composable
fun TextIconButton(
    text: String,
    icon: ImageVector? = null,
    modifier: Modifier = Modifier,
    primary: Boolean = false,
    enabled: Boolean = true,
    destructive: Boolean = false,
    onClick: () -> Unit,
) {
    Box(modifier.alpha(if (enabled) 1f else 0.45f)) {
        ActionButton(text, primary = primary, icon = icon, destructive = destructive, onClick = { if (enabled) onClick() })
    }
}
