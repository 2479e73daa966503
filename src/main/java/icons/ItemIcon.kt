package icons

import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of a selectable card item (DashboardComponents.SelectableItem, CardOrderScreen.SeatHeaterItem). */
class ItemIcon(@JvmField val image: ImageVector)
