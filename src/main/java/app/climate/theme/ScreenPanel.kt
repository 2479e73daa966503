package app.climate.theme

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

class ScreenPanel(
    val onClose: () -> Unit,
    val contentHandler: (@Composable ColumnScope.() -> Unit) -> Unit
) {
    fun show(icerik: @Composable ColumnScope.() -> Unit) {
        contentHandler(icerik)
    }
    companion object {
        /**
         * INSTANCE has a no-op handler, so show() on it renders nothing.
         */
        val INSTANCE: ScreenPanel = ScreenPanel({}, {})
    }
}
