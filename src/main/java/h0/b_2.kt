package h0

import P0.k_2
import c0.e_2
import d0.g_2
import d0.v_2

import u0.F

abstract class b_2 {

    @JvmField
    var a: g_2? = null

    @JvmField
    var b: v_2? = null

    @JvmField
    var c: Float = 1.0f

    @JvmField
    var d: k_2 = k_2.Ltr

    /**
     * Set an alpha value to draw this painter.
     */
    abstract fun a(alpha: Float)

    /**
     * Set a color filter to apply to the pixels when painting.
     */
    abstract fun b(colorFilter: v_2?)

    /**
     * Alpha and filter reach the subclass only when they differ from the cached value, so a and b
     * run once per change.
     */
    fun c(scope: F, size: Long, alpha: Float, colorFilter: v_2?) {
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
        val drawContext = scope.g
        // Excess of the current draw width over the requested width; e.g. width 100 and size 80
        // give 20.
        val widthBump = e_2.d(drawContext.size.packedValue) - e_2.d(size)
        val heightBump = e_2.b(drawContext.size.packedValue) - e_2.b(size)
        drawContext.transform.inset(0f, 0f, widthBump, heightBump)

        // Nothing is painted at zero alpha or an empty size, but the inset is still undone so the
        // caller's bounds are restored.
        if (alpha > 0.0f && e_2.d(size) > 0.0f && e_2.b(size) > 0.0f) {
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
    abstract fun e(scope: F)
}
