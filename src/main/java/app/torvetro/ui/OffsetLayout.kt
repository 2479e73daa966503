/*
 * Places one child shifted along a single axis by the rounded first element of the offset pair.
 */
package app.torvetro.ui

import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

internal class OffsetLayout(
    private val inner: Placeable,
    private val offset: Pair<Number, Int>,
    private val verticalOnly: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // 0 yalnız dikeyde, diğer değerler yalnız yatayda kaydırır.
        if (verticalOnly == 0)
            // Only offset.first is used, rounded to whole pixels, so 2.6 places the child at 3.
            scope.run { inner.placeRelative(0, offset.first.toFloat().roundToInt()) }
        else
            scope.run { inner.placeRelative(offset.first.toFloat().roundToInt(), 0) }
    }
}
