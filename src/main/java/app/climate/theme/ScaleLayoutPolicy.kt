/*
 * Measures children at an enlarged fixed size and draws them scaled down when the available height
 * is below the given height. As a result, the content keeps the layout it has at that height but
 * is drawn smaller.
 */
package app.climate.theme

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import kotlin.math.round

/**
 * Kullanılabilir yükseklik [ölçek]'ten azsa çocukları oranla büyütülmüş sabit boyutta
 * ölçer ve aynı oranda küçülterek tüm alana yerleştirir; yeterliyse oran 1'dir.
 */
class ScaleLayoutPolicy(val ölçek: Dp) : MeasurePolicy {
    override fun MeasureScope.measure(
        olculenler: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val genislik = constraints.maxWidth
        val yükseklik = constraints.maxHeight
        val f = ölçek
        val i = f.roundToPx()
        // With a 400 px target and a 300 px height the factor is 0.75, so at 600 px width the
        // children are measured at 800 by 400 and drawn at 0.75 scale.
        val f1 = if (yükseklik >= i) 1f else yükseklik.toFloat() / i
        val list =
            olculenler.map {
                it.measure(
                    Constraints.fixed(
                        round(genislik / f1).toInt(),
                        round(yükseklik / f1).toInt(),
                    ),
                )
            }
        // The layout reports the incoming maximum size, not the enlarged size of the children.
        return layout(genislik, yükseklik) {
            list.forEach {
                it.placeWithLayer(IntOffset.Zero) { scaleX = f1; scaleY = f1 }
            }
        }
    }
}
