package app.torvetro.ui2

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.panelScroll
import components.rememberPanelScrollState

/** A panel column's state: its scroll position ([components.panelScroll]). */
object PanelModifiers {
    /** The panel's scroll state, starting at the top. */
    @Composable
    fun rememberPanelState(): ScrollState = rememberPanelScrollState()

    /** [modifier] that lets the panel's column scroll with [state]. */
    fun applyPanelState(modifier: Modifier, state: ScrollState): Modifier = modifier.panelScroll(state)
}
