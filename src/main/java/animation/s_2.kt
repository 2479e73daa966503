/*
 * Holds two callbacks selected by h. Kind 0 places the placeable k at the sum of two packed
 * offsets i and j, with l as its layer block. Any other kind draws the content and then passes
 * brush k, the values i and j and style l to f0.d_2.B0.
 */
package animation

import L2.z7
import d0.X_2
import kotlin.jvm.internal.Lambda
import s0.N_2
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class s_2(
    @JvmField val k: Any?,
    @JvmField val l: Any?,
    @JvmField val h: Int,
    @JvmField val i: Long,
    @JvmField val j: Long,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (h) {
            0 -> {
                val scope = p1 as androidx.compose.ui.layout.Placeable.PlacementScope
                val layerBlock = l as D.n_2
                // Each Long packs one component in its high 32 bits and the other in its low 32
                // bits; for example, i = (10, 5) and j = (3, -2) give (13, 3).
                val placeable = k as androidx.compose.ui.layout.Placeable
                // Adds the two packed offsets component by component.
                val position = z7.p(
                    (i shr 32).toInt() + (j shr 32).toInt(),
                    (i and 0xffffffffL).toInt() + (j and 0xffffffffL).toInt(),
                )
                androidx.compose.ui.layout.Placeable.PlacementScope.a(scope, placeable)
                placeable.w0(P0.h_2.c(position, placeable.k), 0.0f, layerBlock)
                return Unit
            }
            else -> {
                val scope = p1 as androidx.compose.ui.graphics.drawscope.ContentDrawScope
                // Content is drawn first, so whatever the call below draws sits above it.
                scope.drawContent()
                val style = l as androidx.compose.ui.graphics.drawscope.DrawStyle
                f0.d_2.B0(scope, k as androidx.compose.ui.graphics.SolidColor, i, j, 0.0f, style, 0, 104)
                return Unit
            }
        }
    }
}
