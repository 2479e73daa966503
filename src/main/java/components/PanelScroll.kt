package components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The scroll state of a panel's column, starting at the top. */
@Composable
fun rememberPanelScrollState(): ScrollState = rememberScrollState()

/** Lets a panel's column scroll vertically with [state]. */
fun Modifier.panelScroll(state: ScrollState): Modifier = verticalScroll(state)
