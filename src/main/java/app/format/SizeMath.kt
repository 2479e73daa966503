package app.format

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size

/** Size(w, h) and CornerRadius(x, y) as their packed values, under the name their callers use. */
object SizeMath {
    @JvmStatic
    fun size(width: Float, height: Float): Long = Size(width, height).packedValue

    @JvmStatic
    fun cornerRadius(x: Float, y: Float): Long = CornerRadius(x, y).packedValue
}
