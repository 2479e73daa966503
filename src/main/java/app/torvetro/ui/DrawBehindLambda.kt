/*
 * Draws a rounded bar, 2 dp thick in compact style and 3 dp otherwise, offset by a value read from
 * the draw size plus a 1 dp or 3 dp gap. When the ratio is positive, a second bar in the other
 * colour covers that share of the length.
 */
package app.torvetro.ui

import app.torvetro.ui2.ComponentUtils
import app.torvetro.ui2.VehicleUiHelpers
import app.torvetro.ui.GaugeStyle as BarStyle

class DrawBehindLambda(private val style: BarStyle, private val color: Long, private val shadowRatio: Float, private val shadowColor: Long) : Function1<androidx.compose.ui.graphics.drawscope.DrawScope, Unit> {
    override fun invoke(scope: androidx.compose.ui.graphics.drawscope.DrawScope) {
        val thickness = with(scope) { androidx.compose.ui.unit.Dp(if (style.compact) 2f else 3f).toPx() }
        val left = c0.e_2.b(scope.size.packedValue)
        val right = with(scope) { androidx.compose.ui.unit.Dp(if (style.compact) 1f else 3f).toPx() } + left
        val pos = ComponentUtils.packFloatPair(0f, right)
        val size = VehicleUiHelpers.packSize(c0.e_2.d(scope.size.packedValue), thickness)
        val half = thickness / 2
        // A corner radius of half the thickness gives the bar fully rounded ends.
        val corner = VehicleUiHelpers.packCornerRadius(half, half)
        f0.d_2.r(scope, color, pos, size, corner, null, 0.0f, 240)
        val ratio = shadowRatio
        if (ratio > 0f) {
            val fullHeight = ComponentUtils.packFloatPair(0f, right)
            // The share never drops below the thickness: a length of 200 px with ratio 0.25 gives
            // 50 px, while ratio 0.01 gives 2 px, which is raised to the thickness.
            val scaledWidth = VehicleUiHelpers.packSize(Math.max(c0.e_2.d(scope.size.packedValue) * ratio, thickness), thickness)
            val shadowCorner = VehicleUiHelpers.packCornerRadius(half, half)
            f0.d_2.r(scope, shadowColor, fullHeight, scaledWidth, shadowCorner, null, 0.0f, 240)
        }
    }
}
