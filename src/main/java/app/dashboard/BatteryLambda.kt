/*
 * Measures one child at an exact size taken from width and height. It then reports a zero-by-zero
 * layout that places the child through CameraStreamer at the stored offsets, using alignMode 0 so
 * the offsets are truncated.
 */
package app.dashboard

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.recording.AracHelpers
import app.recording.ModifierExtensions

class BatteryLambda(
    val width: Float,
    val height: Float,
    val offsetX: Float,
    val offsetY: Float,
) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(
        layout: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // The float sizes are truncated toward zero, so 12.9 becomes 12 and -0.5 becomes 0, which
        // still passes the check below.
        val width = this.width.toInt()
        val height = this.height.toInt()
        if (width < 0 || height < 0) {
            ModifierExtensions.fail("width($width) and height($height) must be >= 0")
        }
        // Giving the same value as minimum and maximum forces the child to exactly width by
        // height; for example 40.7 by 20.2 measures at 40 by 20.
        val placeable = measurable.measure(AracHelpers.packConstraints(width, width, height, height))
        val placement =
            CameraStreamer(placeable, this.offsetX, offsetY, 0)
        // The layout reports a size of 0 by 0, while the child is still placed at its own offsets.
        return layout.layout(0, 0, emptyMap(), placement)
    }
}
