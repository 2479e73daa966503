/*
 * Paints bottom-anchored bars from a list of fractions, each 13 dp wide on a 20 dp pitch, so
 * neighbours leave a 7 dp gap.
 */
package app.dashboard2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * Vertical gradient bars, one per fraction, laid out left to right or from the right edge.
 */
class SegmentBars(
    val fractions: FloatArray,
    val reversed: Boolean,
    val startColor: Color,
    val endColor: Color,
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            fractions.forEachIndexed { index, fraction ->
                val x = if (reversed) {
                    // In reversed mode, bar 0 has its right edge 3 dp from the canvas edge and
                    // later bars step left.
                    scope.size.width - 16.dp.toPx() - 20.dp.toPx() * index
                } else {
                    20.dp.toPx() * index
                }
                val minHeight = 14.dp.toPx()
                // Height runs from 14 dp at fraction 0 to full height at 1; at 100 px tall and 1
                // px per dp, 0.5 gives 57 px. The gradient spans only the bar, so every bar shows
                // both colours.
                val height = (scope.size.height - 14.dp.toPx()) * fraction + minHeight
                scope.drawRect(
                    brush = Brush.verticalGradient(
                        listOf(startColor, endColor),
                        startY = scope.size.height - height,
                        endY = scope.size.height,
                    ),
                    topLeft = Offset(x, scope.size.height - height),
                    size = Size(13.dp.toPx(), height),
                )
            }
        }
    }
}
