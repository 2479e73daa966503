package app.torvetro.ui

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One hit of the settings search: a card entry ([isStatic] false, subtitle = card and group) or a
 * settings/design entry ([isStatic] true, subtitle = its section); [onClick] opens it.
 */
class SearchResultItem(
    val title: String,
    val subtitle: String,
    val icon: ImageVector,
    val isStatic: Boolean,
    val onClick: () -> Unit,
)
