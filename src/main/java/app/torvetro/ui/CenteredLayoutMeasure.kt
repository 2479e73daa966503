/*
 * Measure function for a layout modifier. The child is measured with no height limit, and the
 * layout takes the height derived from offsetDp. The child is placed through PlaceableBlock at the
 * centering offset.
 */
package app.torvetro.ui

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

// Gives the child a fixed height, centers it vertically and shifts its baselines accordingly
class CenteredLayoutMeasure(private val offsetDp: Dp) :
    Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints.copy(
            minHeight = 0,
            maxHeight = Int.MAX_VALUE,
        ))
        val height = with(scope) { offsetDp.roundToPx() }
        // This is negative when the child is taller than the layout, so it overflows equally above
        // and below; e.g. height 40 and child 50 give top -5.
        val top = (height - placeable.height) / 2
        val baseline = placeable[FirstBaseline]
        val width = placeable.width
        // Int.MIN_VALUE means the child has no first baseline, so no alignment lines are reported.
        val lines: Map<AlignmentLine, Int> = if (baseline == Int.MIN_VALUE) emptyMap() else {
            val shifted = baseline + top
            mapOf(FirstBaseline to shifted, LastBaseline to shifted)
        }
        return scope.layout(width, height, lines, PlaceableBlock(top, 0, placeable))
    }
}
