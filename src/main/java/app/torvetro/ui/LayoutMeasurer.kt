/*
 * Measures a single child and reports the child's own measured size as the layout size. Placement
 * is handed to OffsetPlacement with the gap, color and insets.
 */
package app.torvetro.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class LayoutMeasurer(
    val gap: Float,
    val color: Long,
    val insets: P0.e_2,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override operator fun invoke(
        scope: MeasureScope,
        olculen: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Minimums drop to zero so the child may come out smaller than the incoming minimum, while
        // the maximum bounds still apply.
        val p = olculen.measure(constraints.copy(minWidth = 0, minHeight = 0))
        val width = p.width
        val height = p.height
        return scope.layout(width, height, emptyMap(), OffsetPlacement(scope, this.gap, this.color, p, this.insets))
    }
}
