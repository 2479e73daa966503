package ui

import androidx.compose.ui.graphics.vector.ImageVector

/** The current-status card's status: its icon and an optional action (label + the screen it opens). */
data class StatusInfo(
    val icon: ImageVector?,
    val actionLabel: String?,
    val actionTarget: app.climate.theme.Screen?,
)
