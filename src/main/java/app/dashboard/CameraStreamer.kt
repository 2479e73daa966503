/*
 * Places one Placeable at stored float offsets inside a placement scope. BatteryLambda creates it
 * with alignMode 0.
 */
package app.dashboard

import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

class CameraStreamer(
    val placeable: Placeable,
    val offsetX: Float,
    val offsetY: Float,
    val alignMode: Int,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(layout: Placeable.PlacementScope) {
        // For example, an offset of 3.7 lands at 3 in mode 0 and at 4 in any other mode.
        when (alignMode) {
            // Mode 0 truncates the offsets, any other mode rounds them
            0 ->
                with(layout) { placeable.place(this@CameraStreamer.offsetX.toInt(), offsetY.toInt()) }
            else ->
                with(layout) { placeable.place(this@CameraStreamer.offsetX.roundToInt(), offsetY.roundToInt()) }
        }
    }
}
