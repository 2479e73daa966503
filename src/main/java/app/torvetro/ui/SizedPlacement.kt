package app.torvetro.ui

import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

/**
 * Places the child measured by [SizedLayout] in the middle of the layout's box: the box is
 * [boxWidth] x [boxHeight], the child [childWidth] x [childHeight].
 */
class SizedPlacement(
    private val placeable: Placeable,
    private val shape: ShapeStyle,
    private val boxWidth: Float,
    private val childWidth: Float,
    private val boxHeight: Float,
    private val childHeight: Float,
    private val strokeWidth: Float,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.place(((boxWidth - childWidth) / 2f).roundToInt(), ((boxHeight - childHeight) / 2f).roundToInt())
        }
    }
}
