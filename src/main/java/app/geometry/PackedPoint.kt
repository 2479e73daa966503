package app.geometry

import androidx.compose.ui.geometry.Offset

/** OffsetKt.Offset under the name its callers use: a raw packed offset. */
object PackedPoint {
    @JvmStatic
    fun of(x: Float, y: Float): Long = Offset(x, y).packedValue
}
