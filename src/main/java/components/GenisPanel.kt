package components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** The wide panel ("geniş panel"): the side panel's frame over most of the screen width, for long lists. */
@Composable
fun GenisPanel(
    title: String,
    onDismiss: () -> Unit,
    subtitle: String? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    EdgePanel(title, onDismiss, subtitle, 0.9f, content)
}
