package app.torvetro.ui

import app.torvetro.ui2.ComponentUtils
import app.torvetro.ui2.VehicleUiHelpers

class DrawBehindLambda(private val style: BarStyle, private val color: Long, private val shadowRatio: Float, private val shadowColor: Long) : Function1<f0.d_2, Unit> {
    override fun invoke(scope: f0.d_2) {
        val thickness = scope.B(if (style.compact) 2 else 3)
        val left = c0.e_2.b(scope.b())
        val right = scope.B(if (style.compact) 1 else 3) + left
        val pos = ComponentUtils.packFloatPair(0f, right)
        val size = VehicleUiHelpers.packSize(c0.e_2.d(scope.b()), thickness)
        // A corner radius of half the thickness makes both ends of the bar fully round.
        val half = thickness / 2
        val corner = VehicleUiHelpers.packCornerRadius(half, half)
        f0.d_2.r(scope, color, pos, size, corner, null, 0.0f, 240)
        val ratio = shadowRatio
        // The second bar is drawn after the first, at the same position, so it covers it. Its
        // width is never less than the thickness, so its ends stay round. For example, ratio 0.25
        // on width 400 gives 100. A ratio of zero or below draws nothing.
        if (ratio > 0f) {
            val fullHeight = ComponentUtils.packFloatPair(0f, right)
            val scaledWidth = VehicleUiHelpers.packSize(Math.max(c0.e_2.d(scope.b()) * ratio, thickness), thickness)
            val shadowCorner = VehicleUiHelpers.packCornerRadius(half, half)
            f0.d_2.r(scope, shadowColor, fullHeight, scaledWidth, shadowCorner, null, 0.0f, 240)
        }
    }
}
