package app.torvetro.ui

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.climate.theme.ScreenPanel

/** Shows a compiled panel body (a ComposableLambda taking the panel's ColumnScope) in the panel. */
fun ScreenPanel.show(content: ComposableLambda) = show { content.invoke(this, currentComposer, 0) }
