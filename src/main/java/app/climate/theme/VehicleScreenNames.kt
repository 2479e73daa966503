package app.climate.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** A dock tile's tone under the name the vehicle screen's tiles give it. */
typealias TileState = RejenLevel

/** The app colours under the name the vehicle screen's pages take them. */
typealias CarSettings = CarColorPalette

/** One figure of an info grid: its label, its value and, for a value that needs attention, its colour. */
data class InfoItem(val label: String, val value: String, val valueColor: Color? = null)

/** The vehicle screen's tile icons: the icons of the same meaning the app's cards use. */
object CarIcons {
    fun windows(): ImageVector = windowIcon()

    fun lockOpen(): ImageVector = UnlockIcon

    fun lockClosed(): ImageVector = LockIcon

    fun climate(): ImageVector = AppIcons.climate

    fun lights(): ImageVector = LightingIcon
}
