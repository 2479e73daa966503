/*
 * Stacks every measured child at the same origin, so the children overlap and differ only through
 * the scaling layer each one receives.
 */
package app.commands

/** Ölçülen her öğeyi (0, 0) konumuna, ölçekleyen bir katmanla yerleştirir. */
class LayoutPlacer(
    val items: ArrayList<androidx.compose.ui.layout.Placeable>,
    val columnHeight: Int,
    val shared: DockLayoutState,
    val maxWidth: Int,
    val maxHeight: Int,
    val index: Int,
) : Function1<androidx.compose.ui.layout.Placeable.PlacementScope, Unit> {
    override fun invoke(scope: androidx.compose.ui.layout.Placeable.PlacementScope) {
        for (item in items) {
            // Arguments map by position: columnHeight becomes stripH, maxWidth and maxHeight
            // become the content size, and index becomes PlaceScaled's columnWidth.
            s0.N_2.h(scope, item, 0, 0, PlaceScaled(columnHeight, shared, maxWidth, maxHeight, index), 4)
        }
    }
}
