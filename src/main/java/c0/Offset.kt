package c0

import androidx.compose.ui.geometry.Offset as GeometryOffset

/** The static side of Offset (a value class) under the name its callers use, over raw packed values. */
object Offset {
    @JvmStatic
    fun x(offset: Long): Float = GeometryOffset(offset).x

    @JvmStatic
    fun y(offset: Long): Float = GeometryOffset(offset).y
}
