package app.geometry

import androidx.compose.ui.geometry.Offset

/** The static side of Offset (a value class) under the name its callers use, over raw packed values. */
object PackedOffset {
    @JvmStatic
    fun x(offset: Long): Float = Offset(offset).x

    @JvmStatic
    fun y(offset: Long): Float = Offset(offset).y
}
