package app.climate.theme

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

class ScreenPanel(
    val onClose: () -> Unit,
    val contentHandler: (@Composable ColumnScope.() -> Unit) -> Unit
) {
    fun show(icerik: @Composable ColumnScope.() -> Unit) {
        contentHandler(icerik)
    }
    /** A panel body held as a ComposableLambda: the held ColumnScope block runs in the panel's column. */
    fun show(content: ComposableLambda) {
        show { content.invoke(this, currentComposer, 1) }
    }
    /** Sets the panel's body (a ComposableLambda instance); the same as show. */
    fun setContent(content: ComposableLambda) {
        show(content)
    }
    companion object {
        /**
         * INSTANCE has a no-op handler, so show() on it renders nothing.
         */
        val INSTANCE: ScreenPanel = ScreenPanel({}, {})
    }
}
