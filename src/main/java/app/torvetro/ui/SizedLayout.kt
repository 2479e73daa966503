/*
 * Lays out a single child at a fixed size taken from the width and height fields, ignoring
 * incoming constraints. The layout itself reports offsetX and offsetY, rounded, as its size.
 * Placement, using the shape and stroke width, is left to SizedPlacement.
 */
package app.torvetro.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

class SizedLayout(
    val width: Float,
    val height: Float,
    val offsetX: Float,
    val offsetY: Float,
    val shape: ShapeStyle,
    val strokeWidth: Float
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {

    override operator fun invoke(
        scope: MeasureScope,
        olculen: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // roundToInt rounds half up, so a width of 10.5 measures as 11 px. A NaN width makes it
        // throw.
        val measuredWidth = this.width.roundToInt()
        val measuredHeight = this.height.roundToInt()
        val k = olculen.measure(Constraints.fixed(measuredWidth, measuredHeight))
        // The layout's reported size comes from the offsets, not from the child's measured size.
        val layoutWidth = this.offsetX.roundToInt()
        val layoutHeight = this.offsetY.roundToInt()
        // SizedPlacement gets the unrounded floats, so it can position the child with fractional
        // precision.
        val gd = SizedPlacement(
            k,
            this.shape,
            this.offsetX,
            this.width,
            this.offsetY,
            this.height,
            this.strokeWidth
        )
        return scope.layout(layoutWidth, layoutHeight, emptyMap(), gd)
    }
}
