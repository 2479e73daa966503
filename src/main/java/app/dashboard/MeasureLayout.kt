/*
 * Measures one child using the rounded maxWidth, or Integer.MAX_VALUE when maxWidth is null, and
 * then hands the placeable and the four edge offsets to a LayoutPlacer for placement.
 */
package app.dashboard

import kotlin.math.roundToInt

class MeasureLayout(private val left: Float, private val top: Float, private val right: Float, private val bottom: Float, private val maxWidth: Float?) : Function3<androidx.compose.ui.layout.MeasureScope, androidx.compose.ui.layout.Measurable, androidx.compose.ui.unit.Constraints, Any> {
    override fun invoke(scope: androidx.compose.ui.layout.MeasureScope, measured: androidx.compose.ui.layout.Measurable, constraints: androidx.compose.ui.unit.Constraints): Any {
        val maxWidth = maxWidth
        val placeable = measured.measure(L2.a7.d(maxWidth?.roundToInt() ?: Integer.MAX_VALUE, 0, 13))
        val placer = LayoutPlacer(placeable, left, top, right, bottom)
        return scope.G0(0, 0, emptyMap(), placer)
    }
}
