package app.dashboard

import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

/** The placement step of a measured label: puts [placeable] at ([x], [y]) in the layout, rounded to whole pixels. */
class PlaceBlock(
    private val placeable: Placeable,
    private val x: Float,
    private val y: Float,
    private val kind: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.place(x.roundToInt(), y.roundToInt()) }
    }
}
