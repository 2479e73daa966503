package app.transfer

import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

/**
 * Layout of a gauge drawn on the 1920x720 cluster design: the content is measured at design size,
 * scaled by [scale] from its top-left corner and placed at ([x], [y]) inside the space given
 * (GaugeContent passes width/1240 as scale, the centring x and the bottom-aligned y). Kinds 1 and
 * 2 (row and full gauge) are laid out alike; nothing in the tree sets them apart.
 */
class GaugeLayout(
    private val scale: Float,
    private val x: Float,
    private val y: Float,
    private val kind: Int,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {

    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(Constraints.fixed(1920, 720))
        return scope.layout(constraints.maxWidth, constraints.maxHeight) {
            placeable.placeWithLayer(x.roundToInt(), y.roundToInt()) {
                scaleX = scale
                scaleY = scale
                transformOrigin = TransformOrigin(0f, 0f)
            }
        }
    }
}
