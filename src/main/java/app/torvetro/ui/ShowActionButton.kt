package app.torvetro.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/**
 * One choice of a settings panel list: [label] as a selectable option ([ToggleOption]), marked when
 * [selected]; [groupLabel] names the setting it belongs to for accessibility. [variant] 0 is the
 * full-width row.
 */
@Composable
fun showActionButton(variant: Int, onClick: () -> Any?, label: String, groupLabel: String, selected: Boolean) {
    val modifier = if (variant == 0) Modifier.fillMaxWidth() else Modifier
    ToggleOption(
        onClick,
        modifier = modifier.semantics { contentDescription = "$groupLabel: $label" },
        label = label,
        selected = selected,
    )
}
