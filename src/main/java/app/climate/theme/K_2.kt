package app.climate.theme

import androidx.compose.ui.graphics.vector.ImageVector

/** The permissions page's row icons under their shrunk name (PermissionScreen), each one of [AppIcons]. */
object K_2 {
    /** Camera. */
    @JvmStatic fun y(): ImageVector = AppIcons.camera

    /** Microphone ("mikrofon"). */
    @JvmField val b: Lazy<*> = AppIcons.lazyIcon2

    /** Location. */
    @JvmStatic fun E(): ImageVector = AppIcons.Location

    /** Draw on top: the layers icon ("katman"). */
    @JvmField val N: Lazy<*> = AppIcons.lazyIcon82

    /** The car link: the car icon ("arac"). */
    @JvmStatic fun g(): ImageVector = AppIcons.vehicle()
}
