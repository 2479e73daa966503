/*
 * Draws a card background over the full given size and picks its look by variant. Variants 0 and 1
 * hand off to drawThemedCard with a 16 or 18 dp corner radius. Every other value draws a vertical
 * gradient fill from tema.backgroundColors, then a glow in tema.highlight, then a border that
 * fades in from transparent.
 */
package app.torvetro.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.actions.LayoutMath

// Kart çizimleri: 0 ve 1 düz kart, diğerleri gradyan dolgu, parıltı ve kenarlık
class DrawGaugeFunction(
            val tema: OptionColors,
            val variant: Int
) : (DrawScope, Size) -> Unit {

    /**
     * Implementing the (DrawScope, Size) -> Unit function type lets an instance be passed wherever
     * such a draw callback is expected.
     */
    override operator fun invoke(scope: DrawScope, size: Size) {
        val boyut = Rect(Offset.Zero, size)
        when (variant) {
            0 -> scope.drawThemedCard(tema, boyut, LayoutMath.dpToPx(16, 1.5f, scope))
            1 -> scope.drawThemedCard(tema, boyut, LayoutMath.dpToPx(18, 1.5f, scope))
            else -> {
                val yaricap = LayoutMath.dpToPx(18, 1.5f, scope)
                scope.drawRoundRect(
                        Brush.verticalGradient(tema.backgroundColors, boyut.top, boyut.bottom),
                        boyut.topLeft,
                        boyut.size,
                        CornerRadius(yaricap, yaricap)
                )
                // Blur and offset come from intDpToPx as whole-pixel values, while the corner
                // radius stays a float.
                val bulaniklik = LayoutMath.intDpToPx(8, 1.5f, scope)
                val kayma = LayoutMath.intDpToPx(4, 1.5f, scope)
                scope.drawCardGlow(boyut, yaricap, tema.highlight, bulaniklik, kayma)
                // The border gradient stays transparent over the top 60% of the height and blends
                // to borderColor at the bottom. It is stroked 1.5 px wide over the fill, so the
                // edge shows mostly along the lower part.
                scope.drawRoundRect(
                        Brush.verticalGradient(
                                0.6f to Color.Transparent,
                                1.0f to tema.borderColor,
                                startY = boyut.top,
                                endY = boyut.bottom
                        ),
                        boyut.topLeft,
                        boyut.size,
                        CornerRadius(yaricap, yaricap),
                        style = Stroke(1.5f)
                )
            }
        }
    }
}
