package app.geometry

import androidx.compose.ui.geometry.Offset

/** The coordinates of a packed Offset, under the name their callers use. */
object OffsetBits {
    @JvmStatic
    fun x(offset: Long): Float = Offset(offset).x

    @JvmStatic
    fun y(offset: Long): Float = Offset(offset).y
}
