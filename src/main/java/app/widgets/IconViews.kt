package app.widgets

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.torvetro.ui2.composeWith
import app.torvetro.ui2.isDefault

object IconViews {
    /** An icon without description; [tint] is a packed colour, the current content colour when left to its default (bit 1). */
    fun Icon(icon: ImageVector, tint: Long, composer: Composer, changed: Int, defaults: Int) = composeWith(composer) {
        Icon(icon, null, tint = if (defaults.isDefault(1)) LocalContentColor.current else Color(tint.toULong()))
    }
}
