package app.torvetro.ui2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// A text box of bounded height that scrolls its overflow: the remembered scroll position
// (rememberModifierState) and the modifier that scrolls by it (applyModifierState).

@Composable
fun rememberModifierState(): ScrollState = rememberScrollState()

fun applyModifierState(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
