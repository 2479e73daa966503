package effects

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * The layer of the host area while the screen is locked with no snapshot shown: a uniform [scale]
 * (kind 4: SpeedometerScreen's scale field).
 */
class ScaleLayer(private val scale: Float, private val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.scaleX = scale
        layer.scaleY = scale
    }
}
