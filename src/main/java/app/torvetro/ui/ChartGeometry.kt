package app.torvetro.ui

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect

/*
 * The chart geometry ChartDrawer reads through ActionHelper: points spread evenly edge to edge, values on a
 * min..max scale, and drawing kept to a horizontal band (the parts above and below the zero line).
 */

/** x of point [index] of [values]: evenly spread from the left edge to the right (0 with one point). */
fun ActionHelper.xForIndex(values: List<Double>, scope: DrawScope, index: Int): Float =
    if (values.size < 2) 0f else index * scope.size.width / (values.size - 1)

/** y of [value] on the [min]..[max] scale, [max] at the top edge ([ChartMath.valueToY]). */
fun ActionHelper.yForValue(max: Double, min: Double, value: Double, scope: DrawScope): Float =
    ChartMath.valueToY(min, max, value, scope)

/** Runs [block] clipped to the band from [top] to [bottom] (the canvas edges where not given). */
fun ActionHelper.clipVertical(scope: DrawScope, top: Float = 0f, bottom: Float = scope.size.height, block: (DrawScope) -> Unit) {
    scope.clipRect(top = top, bottom = bottom) { block(this) }
}
