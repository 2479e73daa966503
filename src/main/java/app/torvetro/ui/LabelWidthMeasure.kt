/*
 * Measures a single label and places it horizontally at the x position the grid reports for the
 * start of its cell. It keeps the label inside the available width and never places it left of
 * zero.
 */
package app.torvetro.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.dashboard.PlaceBlock
import kotlin.math.min

/** Measures the label without minimum size and offsets it by the cell position, clamped to the free width. */
class LabelWidthMeasure(
    private val grid: Cam16Color,
    private val cell: IndexRange,
    private val baseline: Float,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        // Zeroing the minimums lets the label keep its natural size instead of being stretched to
        // fill a parent's minimum constraints.
        val placeable = measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
        // Example: position 120, maxWidth 300 and width 200 give min(120, 100) = 100; a width of
        // 350 gives -50, which becomes 0.
        val offset = min(grid.positionOf(cell.start), constraints.maxWidth.toFloat() - placeable.width)
            .coerceAtLeast(0.0f)
        return scope.layout(placeable.width, placeable.height, emptyMap(), PlaceBlock(placeable, offset, baseline, 1))
    }
}
