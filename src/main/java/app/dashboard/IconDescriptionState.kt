/*
 * Converts the top-left corner of the stored Rect to an IntOffset by rounding each coordinate. For
 * example, left 10.5 and top 3.2 give (11, 3).
 */
package app.dashboard

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class IconDescriptionState(
    val offset: Rect,
    val mode: Int,
) : Function1<Density, IntOffset> {
    override fun invoke(density: Density): IntOffset {
        when (mode) {
            0 -> {
                val bounds = offset
                return IntOffset(
                    bounds.left.roundToInt(),
                    bounds.top.roundToInt(),
                )
            }
            else -> {
                val bounds = offset
                return IntOffset(
                    bounds.left.roundToInt(),
                    bounds.top.roundToInt(),
                )
            }
        }
    }
}
