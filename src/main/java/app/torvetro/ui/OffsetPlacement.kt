/*
 * Places one placeable at a point given by the anchor's fractions scaled into the box, shifted
 * back by half of paddingX and paddingY.
 */
package app.torvetro.ui

import app.graphics.LayerBlock
import kotlin.math.roundToInt

class OffsetPlacement(
    private val scope: androidx.compose.ui.layout.Placeable,
    private val box: AnchorPoint,
    private val scaleX: Float,
    private val paddingX: Float,
    private val scaleY: Float,
    private val paddingY: Float,
    private val alignment: Float,
) : (androidx.compose.ui.layout.Placeable.PlacementScope) -> Unit {
    override fun invoke(placement: androidx.compose.ui.layout.Placeable.PlacementScope) {
        // Öğe, kutudaki bağıl nokta ortasına gelecek şekilde yerleştirilir.
        val box = this.box
        // With fractionX = 0.5, scaleX = 200 and paddingX = 40, x = 100 - 20 = 80. Both offsets
        // are rounded to whole pixels.
        val x = (box.fractionX * scaleX - paddingX / 2).roundToInt()
        val top = (box.fractionY * scaleY - paddingY / 2).roundToInt()
        val layerBlock = LayerBlock(alignment, 7)
        s0.N_2.h(placement, scope, x, top, layerBlock, 4)
    }
}
