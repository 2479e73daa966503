package app.torvetro.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.input.localize
import app.torvetro.ui2.ComponentUtils

/**
 * A choice list in a dialog: one row per option (value to label key); a tap picks the value
 * ([onSelect]) and closes the dialog ([onDismiss]). Variant 0 draws the rows alone, any other
 * variant in a full-width column.
 */
@Composable
fun DashboardPanelContent(
    options: List<Pair<String, String>>,
    onDismiss: () -> Unit,
    onSelect: (String) -> Unit,
    variant: Int,
) {
    val rows: @Composable () -> Unit = {
        options.forEachIndexed { index, (value, labelKey) ->
            ComponentUtils.titledSection(
                localize(labelKey),
                showDivider = index > 0,
                onClick = {
                    onSelect(value)
                    onDismiss()
                },
            )
        }
    }
    if (variant == 0) rows() else Column(Modifier.fillMaxWidth()) { rows() }
}
