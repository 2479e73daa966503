/*
 * Draw lambda that makes two f0.d_2.r calls on the DrawScope it is given. The first call takes the
 * colour passed through d0.u_2.c with 0.3f and zero offset and size. The second takes the raw
 * colour, an inset box and an f0.h_2 value built from d and an optional dash effect. Both use the
 * corner value b, which packs 7/1.5 dp in pixels twice.
 */
package app.panel

import android.graphics.DashPathEffect
import app.actions.LayoutMath
import app.climate.theme.TextStyles
import app.torvetro.ui2.ComponentUtils
import app.torvetro.ui2.VehicleUiHelpers
import androidx.compose.runtime.ProvidableCompositionLocal

class DashedCircleDrawer(private val color: Long, private val dashed: Boolean) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as androidx.compose.ui.graphics.drawscope.DrawScope
        val integer: Int? = 3
        val defaultTextStyle: ProvidableCompositionLocal<Any?> = TextStyles.defaultTextStyle
        val d = LayoutMath.integerDensity(integer, 1.5f, scope)
        val f = with(scope) { androidx.compose.ui.unit.Dp(7f / 1.5f).toPx() }
        val b = VehicleUiHelpers.packFloats(f, f)
        f0.d_2.r(scope, d0.u_2.c(0.3f, color), 0L, 0L, b, null, 0.0f, 246)
        // Offset d/2 and both packed size values reduced by d keep the second call centred; for
        // example, d = 6 gives an offset of (3, 3).
        val f1 = d / 2
        val offset = ComponentUtils.packFloatPair(f1, f1)
        val size = VehicleUiHelpers.packOffsetPair(c0.e_2.d(scope.size.packedValue) - d, c0.e_2.b(scope.size.packedValue) - d)
        val pathEffect: androidx.compose.ui.graphics.PathEffect?
        if (dashed) {
            // DashPathEffect reads these as on and off lengths: 6 on and 4 off, each scaled by
            // ratioDensity, starting at phase 0.
            val fs = floatArrayOf(LayoutMath.ratioDensity(6, 1.5f, scope), LayoutMath.ratioDensity(4, 1.5f, scope))
            val effect = DashPathEffect(fs, 0.0f)
            pathEffect = d0.j_2(effect)
        } else {
            pathEffect = null
        }
        f0.d_2.r(scope, color, offset, size, b, f0.h_2(d, 0.0f, 0, 0, pathEffect, 14), 0.0f, 224)
        return Unit
    }
}
