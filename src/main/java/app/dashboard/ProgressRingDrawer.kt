/*
 * Acts as a draw lambda that paints a rounded panel over the ring rectangle. The fill goes first
 * so the outline drawn second stays on top, and both share the 28-pixel corner radius so their
 * edges line up.
 */
package app.dashboard

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

internal class ProgressRingDrawer(
    private val light: Boolean,
    private val ring: Rect,
    private val accent: Color
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Açık ya da koyu dolgu, üstüne vurgunun %28 opaklığında 2 px kenar.
        scope.drawRoundRect(
            Color(if (light) 0xFFD9E0E8 else 0xFF0A0E14),
            ring.topLeft, ring.size, CornerRadius(28f, 28f)
        )
        // A Stroke is centred on the shape's edge, so half its width falls outside ring.
        scope.drawRoundRect(
            accent.copy(alpha = 0.28f), ring.topLeft, ring.size, CornerRadius(28f, 28f),
            style = Stroke(width = 2f)
        )
    }
}
