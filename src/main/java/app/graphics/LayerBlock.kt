package app.graphics

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * The layer block a placement hands to placeWithLayer: one float value applied to the layer.
 * Kind 7 (the one OffsetPlacement uses) turns the placed item by [value] degrees about its
 * centre, so an item set at a relative point of a box (a dial's label, a marker) can follow
 * the box's angle; any other kind sets the layer's alpha to [value].
 */
class LayerBlock(
    val value: Float,
    val kind: Int,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        when (kind) {
            7 -> layer.rotationZ = value
            else -> layer.alpha = value.coerceIn(0f, 1f)
        }
    }
}
