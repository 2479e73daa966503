package app.torvetro.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.recording.AppScreenFunctions

/**
 * The outlined chip under the name ChipRowContent calls it by, click first: the automation
 * screens' [app.automation2.SelectableChip] with an optional [icon], marked while [selected].
 */
@Composable
fun AppScreenFunctions.SelectableChip(onClick: () -> Any?, icon: ImageVector?, text: String, selected: Boolean) =
    app.automation2.SelectableChip(text, { onClick() }, icon = icon, selected = selected)
