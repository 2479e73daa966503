package app.automation2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** [showCapitalizedLabel] with the dot colour first, as ContentSectionLambda calls it. */
@Composable
fun showCapitalizedLabel(dotColor: Color, label: String) = showCapitalizedLabel(label, dotColor)

/**
 * [ToggleOption] in the order ContentSectionLambda passes it: the tap first, then modifier and icon
 * (null = none), the label, the selected flag and the enabled flag.
 */
@Composable
fun ToggleOption(onToggle: () -> Unit, rowModifier: Modifier?, leadingIcon: ImageVector?, text: String, isSelected: Boolean, isEnabled: Boolean) =
    ToggleOption(text, isSelected, onToggle, rowModifier ?: Modifier, leadingIcon, isEnabled)
