/*
 * Immutable carrier for a driving view's inputs, with no logic of its own, and seven of its twelve
 * fields are nullable. It is not a data class, so instances compare by identity.
 */
package app.torvetro.ui

import app.torvetro.arac.byd.AracOlculeri
import app.graphics.BitmapHolder

class DrivingState(
    val name: Homography?,
    val enabled: Boolean,
    val node: BitmapHolder?,
    val onClick: Pair<String, Pair<String, String>>?,
    val surface: Boolean,
    val factory: AngleLookup?,
    val dashboardConfig: TileGrid?,
    val managerInstance: ArrayList<HVACSurfaceFrame>?,
    val width: Float,
    val height: Float,
    val olcu: AracOlculeri.Olcu,
    val actions: MapIndex?
)
