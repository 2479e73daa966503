/*
 * Places a measured child so that a bias fraction of its size lands on a given point.
 */
package app.dashboard

import kotlin.math.roundToInt
import s0.N_2
import androidx.compose.ui.layout.Placeable

class LayoutPlacer(
    val placeable: androidx.compose.ui.layout.Placeable,
    val centerX: Float,
    val horizontalBias: Float,
    val centerY: Float,
    val verticalBias: Float
) : (androidx.compose.ui.layout.Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: androidx.compose.ui.layout.Placeable.PlacementScope) {
        // Example: centerX 200, width 100 and bias 0.5 give x 150, centring the child.
        val x = (centerX - placeable.width * horizontalBias).roundToInt()
        val y = (centerY - placeable.height * verticalBias).roundToInt()
        N_2.d(scope, placeable, x, y)
    }
}
