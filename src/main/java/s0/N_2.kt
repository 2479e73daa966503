package s0

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable

/**
 * Placeable.PlacementScope's placeWithLayer with its compiled default mask, under the shrunk name
 * of the placement scope; the shrunk form has no zIndex, which stays at its default 0.
 */
object N_2 {
    /** Placeable.PlacementScope.place(placeable, x, y) with zIndex 0. */
    @JvmStatic
    fun d(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) {
        with(scope) { placeable.place(x, y) }
    }

    @JvmStatic
    fun h(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int, layerBlock: Function1<*, *>, mask: Int) {
        @Suppress("UNCHECKED_CAST")
        val block = layerBlock as GraphicsLayerScope.() -> Unit
        with(scope) {
            placeable.placeWithLayer(x, y, 0.0f, block)
        }
    }
}
