/*
 * Measures a single child at a size worked out from size, height, width and fillWidth, and returns
 * the MeasureResult that layoutScope.G0 builds with empty alignment lines. With no size, the
 * child's width is the value P0.a_2.h reads from the packed constraints, its height is height, and
 * the reported size is 0 by 0. Otherwise size.second supplies one dimension and width or height
 * the other, and PlaceChildBlock receives mode 0 or 1.
 */
package app.torvetro.ui

import kotlin.collections.Map
import L2.a7
import L2.w7
import P0.a_2
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import kotlin.math.max

internal class FixedSizeLayout(
    private val size: Pair<Any?, Any?>?,
    private val height: Int,
    private val fillWidth: Boolean,
    private val width: Int,
) : (androidx.compose.ui.layout.MeasureScope, androidx.compose.ui.layout.Measurable, androidx.compose.ui.unit.Constraints) -> androidx.compose.ui.layout.MeasureResult {
    override fun invoke(layoutScope: androidx.compose.ui.layout.MeasureScope, olculen: androidx.compose.ui.layout.Measurable, constraints: androidx.compose.ui.unit.Constraints): androidx.compose.ui.layout.MeasureResult {
        val alignmentLines = emptyMap<Any?, Any?>()
        val packed = constraints.a
        if (size == null) {
            val childWidth = max(1, P0.a_2.h(packed))
            // Each child dimension is clamped to at least 1, so height 0 still measures the child
            // 1 tall.
            val childHeight = max(1, height)
            if (childWidth < 0 || childHeight < 0) {
                w7.r0("width(" + childWidth + ") and height(" + childHeight + ") must be >= 0")
                throw NullPointerException()
            }
            olculen.measure(a7.H(childWidth, childWidth, childHeight, childHeight))
            return layoutScope.G0(0, 0, alignmentLines, PlacementBlock(21))
        } else {
            // size.second must be a Number; null or any other type makes the casts below throw.
            val extent = size.second
            if (fillWidth) {
                val childWidth = max(1, width)
                val childHeight = max(1, Q3.a_2.D((extent as Number).toFloat()))
                if (childWidth < 0 || childHeight < 0) {
                    w7.r0("width(" + childWidth + ") and height(" + childHeight + ") must be >= 0")
                    throw NullPointerException()
                }
                val placeable = olculen.measure(a7.H(childWidth, childWidth, childHeight, childHeight))
                // The reported size uses the P0.a_2.h value and the raw height, not the clamped
                // child sizes. So height 0 reports 0 while the child is measured 1 tall.
                return layoutScope.G0(
                    P0.a_2.h(packed),
                    height,
                    alignmentLines,
                    PlaceChildBlock(placeable, size, 0)
                )
            } else {
                val childWidth = max(1, Q3.a_2.D((extent as Number).toFloat()))
                val childHeight = max(1, height)
                if (childWidth < 0 || childHeight < 0) {
                    w7.r0("width(" + childWidth + ") and height(" + childHeight + ") must be >= 0")
                    throw NullPointerException()
                }
                val placeable = olculen.measure(a7.H(childWidth, childWidth, childHeight, childHeight))
                return layoutScope.G0(
                    P0.a_2.h(packed),
                    height,
                    alignmentLines,
                    PlaceChildBlock(placeable, size, 1)
                )
            }
        }
    }
}
