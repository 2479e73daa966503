package app.geometry

import androidx.compose.ui.geometry.Offset

/** The static side of Offset (a value class) under the name its callers use, over raw packed values. */
object Offset {
    /** Boxes a packed offset. */
    operator fun invoke(packed: Long): androidx.compose.ui.geometry.Offset = androidx.compose.ui.geometry.Offset(packed)

    @JvmStatic
    fun getX(offset: Long): Float = Offset(offset).x

    @JvmStatic
    fun getY(offset: Long): Float = Offset(offset).y

    @JvmStatic
    fun xOf(offset: Long): Float = Offset(offset).x

    @JvmStatic
    fun yOf(offset: Long): Float = Offset(offset).y
}
