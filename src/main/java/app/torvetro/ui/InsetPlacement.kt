package app.torvetro.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.DpRect

/*
 * LayoutMeasurer's placement: the measured child is placed at the insets' top-left corner, on a
 * layer with a shadow of [elevation] px in the packed colour [color] (ARGB in the high 32 bits,
 * as Compose packs Color). The other OffsetPlacement form (anchor in a box) is the class itself.
 * A reading from the caller (see the s10w1c report).
 */
fun OffsetPlacement(
    scope: MeasureScope,
    elevation: Float,
    color: Long,
    placeable: Placeable,
    insets: DpRect,
): (Placeable.PlacementScope) -> Unit = { placement ->
    val x = with(scope) { insets.left.roundToPx() }
    val y = with(scope) { insets.top.roundToPx() }
    val shadow = Color(color.toULong())
    with(placement) {
        placeable.placeWithLayer(x, y) {
            shadowElevation = elevation
            ambientShadowColor = shadow
            spotShadowColor = shadow
        }
    }
}
