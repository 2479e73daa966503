package app.commands

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.climate.theme.ScreenPanel

/**
 * Shows a panel body held as a ComposableLambda (the holders of ComposableHolders): the held
 * ColumnScope block runs inside the panel's column.
 */
fun ScreenPanel.show(content: ComposableLambda) {
    show { content.invoke(this, currentComposer, 1) }
}
