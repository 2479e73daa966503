package app.torvetro.ui

import B3.y_2
import L2.a7
import L2.w7
import P0.a_2
import s0.E
import s0.G_2
import s0.H_2
import kotlin.math.max

internal class FixedSizeLayout(
    private val size: Pair<Any?, Any?>?,
    private val height: Int,
    private val fillWidth: Boolean,
    private val width: Int,
) : (H_2, E, a_2) -> G_2 {
    override fun invoke(layoutScope: H_2, olculen: E, constraints: a_2): G_2 {
        val alignmentLines = y_2.g
        val packed = constraints.a
        if (size == null) {
            // Each measured dimension is raised to at least 1, so a height of 0 measures as 1.
            val childWidth = max(1, a_2.h(packed))
            val childHeight = max(1, height)
            if (childWidth < 0 || childHeight < 0) {
                w7.r0("width(" + childWidth + ") and height(" + childHeight + ") must be >= 0")
                throw NullPointerException()
            }
            olculen.d(a7.H(childWidth, childWidth, childHeight, childHeight))
            // With no size, the layout itself reports 0 by 0.
            return layoutScope.G0(0, 0, alignmentLines, PlacementBlock(21))
        } else {
            // extent must be a Number. Any other type throws ClassCastException at the cast.
            val extent = size.second
            // With fillWidth, width comes from width and height from extent. Otherwise width comes
            // from extent and height from height.
            if (fillWidth) {
                val childWidth = max(1, width)
                val childHeight = max(1, Q3.a_2.D((extent as Number).toFloat()))
                if (childWidth < 0 || childHeight < 0) {
                    w7.r0("width(" + childWidth + ") and height(" + childHeight + ") must be >= 0")
                    throw NullPointerException()
                }
                val placeable = olculen.d(a7.H(childWidth, childWidth, childHeight, childHeight))
                // Both sized branches report the constraint width from packed and the given
                // height. They differ only in the last PlaceChildBlock argument.
                return layoutScope.G0(
                    a_2.h(packed),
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
                val placeable = olculen.d(a7.H(childWidth, childWidth, childHeight, childHeight))
                return layoutScope.G0(
                    a_2.h(packed),
                    height,
                    alignmentLines,
                    PlaceChildBlock(placeable, size, 1)
                )
            }
        }
    }
}
