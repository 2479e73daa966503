package app.torvetro.ui

import androidx.compose.ui.layout.Placeable

internal class PlaceableBlock(
    private val y: kotlin.Int,
    private val itemYOffsetDp: kotlin.Int,
    private val placeable: Placeable,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(p1: Placeable.PlacementScope) {
        // Variant 0 places at the top-left; any other centres horizontally and sits above the anchor
        when (itemYOffsetDp) {
            0 -> with(p1) { placeable.place(0, y) }
            else -> {
                val x = -placeable.width / 2
                // The right-hand y is the constructor value, because the new local is not in scope
                // in its own initializer.
                val y = -placeable.height - y
                with(p1) { placeable.place(x, y) }
            }
        }
    }
}
