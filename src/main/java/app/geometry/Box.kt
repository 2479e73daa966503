package app.geometry

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

/** A named dashboard box with its edges; its corner, size and centre come packed as the draw calls take them. */
class Box(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    fun width(): Float = right - left

    fun height(): Float = bottom - top

    fun topLeft(): Long = Offset(left, top).packedValue

    fun size(): Long = Size(width(), height()).packedValue

    fun center(): Long = Offset((left + right) / 2f, (top + bottom) / 2f).packedValue
}
