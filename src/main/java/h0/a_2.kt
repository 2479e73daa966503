/*
 * Draws a region of an ImageBitmap, where offset f and size g are packed Longs (high 32 bits
 * horizontal, low 32 bits vertical) that init checks against the image. Base class b_2 passes
 * alpha and filter changes through a and b, then calls e, which hands the region, j, k and h to
 * f0.d_2.P.
 */
package h0

import L2.g7
import P0.h_2
import P0.j_2
import c0.e_2
import d0.P_2
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ColorFilter
import f0.d_2
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class a_2(
    @JvmField val e: androidx.compose.ui.graphics.ImageBitmap,
    @JvmField val f: Long,
    @JvmField val g: Long
) : b_2() {

    @JvmField
    var k: androidx.compose.ui.graphics.ColorFilter? = null

    /**
     * Filter quality code; toString names 0 to 3 as None, Low, Medium and High, so the default 1
     * reads Low.
     */
    @JvmField
    var h: Int = 1

    @JvmField
    val i: Long

    @JvmField
    var j: Float

    /**
     * Whole-image painter, with offset 0 and a size built by g7.l from the image's width and
     * height.
     */
    constructor(image: androidx.compose.ui.graphics.ImageBitmap) : this(image, 0L, g7.l(image.width, image.height))

    /**
     * For a 100x50 image, size halves of 100 and 50 pass, but a width half of 101 makes require
     * throw IllegalArgumentException.
     */
    init {
        // The source region must lie within the image bounds
        require(
            (f shr 32).toInt() >= 0 && (f and 0xffffffffL).toInt() >= 0 &&
                (g shr 32).toInt() >= 0 && (g and 0xffffffffL).toInt() >= 0 &&
                (g shr 32).toInt() <= e.width && (g and 0xffffffffL).toInt() <= e.height
        )
        i = g
        j = 1.0f
    }

    override fun a(alpha: Float) {
        this.j = alpha
    }

    override fun b(colorFilter: androidx.compose.ui.graphics.ColorFilter?) {
        this.k = colorFilter
    }

    /**
     * The intrinsic size is the source size, because i is set equal to g.
     */
    override fun d(): Long = androidx.compose.ui.geometry.Size((i shr 32).toInt().toFloat(), i.toInt().toFloat()).packedValue

    override fun e(scope: androidx.compose.ui.graphics.drawscope.ContentDrawScope) {
        val drawContext = scope.drawContext
        val dstSize = g7.l(Math.round(c0.e_2.d(drawContext.size.packedValue)), Math.round(c0.e_2.b(drawContext.size.packedValue)))
        f0.d_2.P(scope, e, f, g, 0L, dstSize, j, k, 0, h, 328)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is a_2) return false

        if (e != other.e) return false
        if (f != other.f) return false
        if (g != other.g) return false
        // Alpha j and filter k are left out, so painters that differ only in those are equal;
        // hashCode uses the same four fields.
        if (h != other.h) return false

        return true
    }

    override fun hashCode(): Int {
        val result = n.v_2.a(n.v_2.a(e.hashCode() * 31, f, 31), g, 31)
        return h.hashCode() + result
    }

    override fun toString(): String {
        val filterQuality = when {
            h == 0 -> "None"
            h == 1 -> "Low"
            h == 2 -> "Medium"
            h == 3 -> "High"
            else -> "Unknown"
        }
        return "BitmapPainter(image=$e, srcOffset=${androidx.compose.ui.unit.IntOffset(f)}, " +
            "srcSize=${androidx.compose.ui.unit.IntSize((g shr 32).toInt(), g.toInt())}, filterQuality=$filterQuality)"
    }
}
