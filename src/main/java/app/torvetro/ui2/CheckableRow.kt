package app.torvetro.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The tappable row of [ComponentUtils.CheckableRow], for callers that import it from the package. */
@Composable
fun CheckableRow(
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checked: Boolean = false,
    onChange: () -> Any?,
    onLongClick: () -> Any? = {},
) = ComponentUtils.CheckableRow(label, modifier, enabled, checked, onChange, onLongClick)
