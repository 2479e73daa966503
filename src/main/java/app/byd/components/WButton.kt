package app.byd.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.byd.theme.LocalBydTheme
import app.torvetro.ui2.ComponentUtils

/** The app's rounded text button ([ComponentUtils.button]) in the theme's primary colours. */
@Composable
fun WButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val colors = LocalBydTheme.current.colors
    ComponentUtils.button(text, modifier, containerColor = colors.primary, tint = colors.onPrimary, onClick = onClick)
}
