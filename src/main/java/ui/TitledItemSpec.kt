package ui

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * What a titled tile shows besides its title (DashboardComponents.renderTitledItem, ActionInvoker kind 4):
 * the tile's [icon], none for a plain text tile.
 */
class TitledItemSpec(@JvmField val icon: ImageVector?)
