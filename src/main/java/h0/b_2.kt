package h0

import androidx.compose.ui.unit.LayoutDirection
import c0.e_2
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.ColorFilter

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

abstract class b_2 {

    @JvmField
    var a: androidx.compose.ui.graphics.Paint? = null

    @JvmField
    var b: androidx.compose.ui.graphics.ColorFilter? = null

    @JvmField
    var c: Float = 1.0f

    @JvmField
    var d: androidx.compose.ui.unit.LayoutDirection = androidx.compose.ui.unit.LayoutDirection.Ltr

    /**
     * Set an alpha value to draw this painter.
     */
    abstract fun a(alpha: Float)

    /**
     * Set a color filter to apply to the pixels when painting.
     */
    abstract fun b(colorFilter: androidx.compose.ui.graphics.ColorFilter?)

    /**
     * Alpha and filter reach the subclass only when they differ from the cached value, so a and b
     * run once per change.
     */
    fun c(scope: androidx.compose.ui.graphics.drawscope.ContentDrawScope, size: Long, alpha: Float, colorFilter: androidx.compose.ui.graphics.ColorFilter?) {
        if (this.c != alpha) {
            a(alpha)
            this.c = alpha
        }
        if (this.b != colorFilter) {
            b(colorFilter)
            this.b = colorFilter
        }
        val layoutDirection = scope.layoutDirection
        if (this.d != layoutDirection) {
            this.d = layoutDirection
        }

        // Inset the draw area down to the requested size while drawing, then restore it
        val drawContext = scope.drawContext
        // Excess of the current draw width over the requested width; e.g. width 100 and size 80
        // give 20.
        val widthBump = c0.e_2.d(drawContext.size.packedValue) - c0.e_2.d(size)
        val heightBump = c0.e_2.b(drawContext.size.packedValue) - c0.e_2.b(size)
        drawContext.transform.inset(0f, 0f, widthBump, heightBump)

        // Nothing is painted at zero alpha or an empty size, but the inset is still undone so the
        // caller's bounds are restored.
        if (alpha > 0.0f && c0.e_2.d(size) > 0.0f && c0.e_2.b(size) > 0.0f) {
            // The finally block restores the inset even if e throws.
            try {
                e(scope)
            } finally {
                drawContext.transform.inset(-0f, -0f, -widthBump, -heightBump)
            }
        } else {
            drawContext.transform.inset(-0f, -0f, -widthBump, -heightBump)
        }
    }

    /**
     * Specifies the intrinsic size of this painter.
     */
    abstract fun d(): Long

    /**
     * Specifies how to paint this painter.
     */
    abstract fun e(scope: androidx.compose.ui.graphics.drawscope.ContentDrawScope)
}
