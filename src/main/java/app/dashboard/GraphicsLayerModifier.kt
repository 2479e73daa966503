/*
 * Applies a stored float pair to a graphics layer or turns it into a pixel offset, chosen by mode.
 * The result is Unit for the layer modes and an IntOffset otherwise.
 */
package app.dashboard

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.math.roundToInt

class GraphicsLayerModifier(
    val offsetX: Float,
    val offsetY: Float,
    val mode: Int
) : (Any?) -> Any {
    override fun invoke(target: Any?): Any {
        when (mode) {
            0 -> {
                val scope = target as androidx.compose.ui.graphics.GraphicsLayerScope
                scope.scaleX = offsetX
                scope.scaleY = offsetY
                return Unit
            }
            // Modes 1 and 2 behave alike: offsetX becomes alpha and offsetY a uniform scale.
            1 -> {
                val scope = target as androidx.compose.ui.graphics.GraphicsLayerScope
                scope.alpha = offsetX
                scope.scaleX = offsetY
                scope.scaleY = offsetY
                return Unit
            }
            2 -> {
                val scope = target as androidx.compose.ui.graphics.GraphicsLayerScope
                scope.alpha = offsetX
                scope.scaleX = offsetY
                scope.scaleY = offsetY
                return Unit
            }
            else -> {
                // Each coordinate is rounded to the nearest integer, for example 1.4 to 1 and 1.6
                // to 2.
                val x = offsetX.roundToInt()
                val y = offsetY.roundToInt()
                return IntOffset(x, y)
            }
        }
    }
}
