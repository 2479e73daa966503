/*
 * Sets the layer transform for a card. When selected, it is shifted down by the scale state's
 * value, given a 16 shadow and enlarged by 2 percent. Otherwise all of these are reset.
 */
package app.ui2

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerBlock(
    val selected: Boolean,
    val scale: MutableFloatState,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.translationY = if (selected) scale.floatValue else 0f
        layer.shadowElevation = if (selected) 16f else 0f
        layer.scaleX = if (selected) 1.02f else 1f
        layer.scaleY = layer.scaleX
    }
}
