package app.torvetro.ui

import androidx.compose.ui.graphics.vector.ImageVector
import app.climate.theme.AppIcons

/** The row icons of the settings lists: open (the chevron) and edit. */
object IconCatalog {
    fun openIcon(): ImageVector = AppIcons.chevron

    fun editIcon(): ImageVector = AppIcons.Edit
}
