package app.format

import androidx.compose.ui.geometry.Offset

/** Offset(x, y) as its packed value, under the name its callers use. */
object OffsetMath {
    @JvmStatic
    fun pack(x: Float, y: Float): Long = Offset(x, y).packedValue
}
