/*
 * Computes one uniform scale factor for a graphics layer from the content size, the column width
 * and the capsule height held in DockLayoutState.
 */
package app.commands

/** Katmanı sol üst köşeden, genişlik ve yükseklik oranlarının küçüğüyle ölçekler. */
class PlaceScaled(
    val stripH: Int,
    val shared: DockLayoutState,
    val contentWidth: Int,
    val contentHeight: Int,
    val columnWidth: Int,
) : Function1<androidx.compose.ui.graphics.GraphicsLayerScope, Unit> {
    override fun invoke(scope: androidx.compose.ui.graphics.GraphicsLayerScope) {
        // The capsule height is raised to at least stripH before it is used as a divisor.
        val capH = shared.capsule.h().coerceAtLeast(stripH)
        // Example: 800 by 400 content gives 2.0, and column 300 over height 200 gives 1.5, so fit
        // is 1.5.
        val fit = minOf(contentWidth / contentHeight.toFloat(), columnWidth / capH.toFloat())
        scope.scaleX = fit
        scope.scaleY = fit
        scope.transformOrigin = d0.P_2.j(0f, 0f)
    }
}
