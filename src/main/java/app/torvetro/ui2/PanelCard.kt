package app.torvetro.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A panel's rounded card column without a tap ([ComponentUtils.card]), as the boot panel wraps the twin summary. */
@Composable
fun PanelCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    ComponentUtils.card(modifier, content = content)
