package vehicle

import androidx.compose.ui.graphics.vector.ImageVector
import app.climate.theme.AppIcons

/** Icons of the vehicle panels, from the app's icon set. */
object VehicleIcons {
    /** "cevir": turn the car picture to its next view. */
    fun rotate(): ImageVector = AppIcons.lazyIcon33.value as ImageVector

    /** "gecmis": the counter-clockwise arrow, back to the default limits. */
    fun reset(): ImageVector = AppIcons.lazyIcon37.value as ImageVector
}
