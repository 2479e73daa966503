package common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoMode
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.CleaningServices
import androidx.compose.material.icons.filled.Landscape
import androidx.compose.material.icons.filled.PriorityHigh
import androidx.compose.material.icons.filled.TipsAndUpdates
import androidx.compose.ui.graphics.vector.ImageVector
import app.climate.theme.AppIcons

/**
 * The air purifier panel's row icons (Pm25PanelKt): readings inside / outside, warning, advice, ioniser, fast and auto
 * cleaning. The app's own supplier icon where one has that meaning (AppIcons), else the Material icon.
 */
val indoorIcon: ImageVector get() = AppIcons.Home // ev
val outdoorIcon: ImageVector get() = Icons.Filled.Landscape
val warningIcon: ImageVector get() = AppIcons.Warning // uyari
val urgentIcon: ImageVector get() = Icons.Filled.PriorityHigh
val suggestionIcon: ImageVector get() = Icons.Filled.TipsAndUpdates
val ionIcon: ImageVector get() = Icons.Filled.Bolt
val fastCleanIcon: ImageVector get() = Icons.Filled.CleaningServices
val autoIcon: ImageVector get() = Icons.Filled.AutoMode
