package app.dashboard

import kotlin.math.roundToInt
import s0.N_2
import s0.O_2

class LayoutPlacer(
    val placeable: O_2,
    val centerX: Float,
    val horizontalBias: Float,
    val centerY: Float,
    val verticalBias: Float
) : (N_2) -> Unit {
    override fun invoke(scope: N_2) {
        // Results are rounded to whole pixels. A bias of 0 places exactly at the centre
        // coordinates.
        val x = (centerX - placeable.g * horizontalBias).roundToInt()
        val y = (centerY - placeable.h * verticalBias).roundToInt()
        N_2.d(scope, placeable, x, y)
    }
}
