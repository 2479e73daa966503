package app.torvetro.ui

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

/*
 * Layer of the map placed by LayoutSizeCalculator: scaled by [scale] from the top-left corner;
 * kind 3 also clips it to its bounds. [topInset] and [density] are kept for the caller's other
 * kinds (row count). A reading from the caller's two kinds.
 */
class LayerTransform(
    private val scale: Float,
    private val topInset: Float,
    private val density: Float,
    private val kind: Int,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.transformOrigin = TransformOrigin(0f, 0f)
        layer.scaleX = scale
        layer.scaleY = scale
        if (kind == 3) layer.clip = true
    }
}
