package app.actions

/**
 * The point packing GaugeDrawing calls under this holder's name; it is [LayoutMath.packedPoint]
 * (the same merged helper under another name).
 */
object LayoutUtils {
    /** The point (x, factor * base + offset), packed as an Offset. */
    @JvmStatic
    fun offsetOf(factor: Float, base: Float, offset: Float, x: Float): Long =
        LayoutMath.packedPoint(factor, base, offset, x)
}
