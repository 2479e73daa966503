package app.torvetro.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import components.GenisPanel

/**
 * A panel over most of the screen's width ([GenisPanel]) with [title], the line under it and
 * [content]; the hand-drawing editor (ScreenLambdas' KAPAT_PANEL) opens in it, since the camera
 * picture and the editor's controls sit side by side.
 */
@Composable
fun showPanelDialog(title: String, onDismiss: () -> Unit, subtitle: String?, content: @Composable ColumnScope.() -> Unit) {
    GenisPanel(title, onDismiss, subtitle, content)
}
