package effects

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * The layer of a section while the screen animates: [alpha] and a uniform [scale] (kind 1: the sections
 * while one is selected; kind 2: the drive layout's sections during the rear-view switch).
 */
class FadeScaleLayer(private val alpha: Float, private val scale: Float, private val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.alpha = alpha
        layer.scaleX = scale
        layer.scaleY = scale
    }
}
