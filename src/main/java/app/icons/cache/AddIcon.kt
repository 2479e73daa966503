package app.icons.cache

import androidx.compose.ui.graphics.vector.ImageVector

/** The "Outlined.Add" vector, built on first use and kept here. */
object AddIcon {
    @JvmField
    var cached: ImageVector? = null
}
