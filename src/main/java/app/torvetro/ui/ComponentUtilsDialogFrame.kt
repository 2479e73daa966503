package app.torvetro.ui

import androidx.compose.runtime.Composable
import app.torvetro.ui2.ComponentUtils
import app.torvetro.ui2.showPanelDialog

/** A dialog panel with [title], the [action] note under it and [content]; [onDismiss] closes it ([showPanelDialog]). */
@Composable
fun ComponentUtils.DialogFrame(title: String, onDismiss: () -> Unit, content: @Composable () -> Unit, action: String) {
    showPanelDialog(title, onDismiss, action) { content() }
}
