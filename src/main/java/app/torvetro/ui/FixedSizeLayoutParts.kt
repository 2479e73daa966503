package app.torvetro.ui

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/** The constraints in their shrunk packed-field name (Constraints.value); P0.a_2.h reads the max width. */
internal val Constraints.a: Constraints get() = this

/** MeasureScope.layout(width, height, alignmentLines, placementBlock) under its shrunk name. */
@Suppress("UNCHECKED_CAST")
internal fun MeasureScope.G0(
    width: Int,
    height: Int,
    alignmentLines: Map<Any?, Any?>,
    placementBlock: (Placeable.PlacementScope) -> Unit,
): MeasureResult = layout(width, height, alignmentLines as Map<AlignmentLine, Int>, placementBlock)

/** A placement block that places nothing (FixedSizeLayout with no size reports an empty 0 x 0 layout). */
internal class PlacementBlock(private val kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = Unit
}

/**
 * Places FixedSizeLayout's measured child: [size]'s first value (a Number, else 0) is the child's offset along
 * the free axis: down for kind 0 (the width is fixed, the height follows the extent), right for kind 1.
 */
internal class PlaceChildBlock(
    private val placeable: Placeable,
    private val size: Pair<Any?, Any?>,
    private val kind: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val offset = (size.first as? Number)?.toInt() ?: 0
        with(scope) {
            if (kind == 0) placeable.place(0, offset) else placeable.place(offset, 0)
        }
    }
}
