package controls

import androidx.compose.runtime.Composable

/** A selectable option chip ([app.torvetro.ui.ToggleOption]) taking its action first. */
@Composable
fun ToggleOption(onClick: () -> Any?, label: String, selected: Boolean) {
    app.torvetro.ui.ToggleOption(onClick, label = label, selected = selected)
}
