package app.layout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.torvetro.ui2.ComponentUtils

/** A panel holding a column of [content] ([ComponentUtils.card]) with the given padding and spacing. */
@Composable
fun AdaptivePanel(modifier: Modifier, contentPadding: PaddingValues, spacing: Dp, content: @Composable ColumnScope.() -> Unit) =
    ComponentUtils.card(modifier, contentPadding = contentPadding, spacing = spacing, content = content)
