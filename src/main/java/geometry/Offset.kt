package geometry

import androidx.compose.ui.geometry.Offset

/** The static side of Offset (a value class) under the name its callers use, over raw packed values. */
object Offset {
    /** Boxes a raw offset. */
    operator fun invoke(packedValue: Long): androidx.compose.ui.geometry.Offset = androidx.compose.ui.geometry.Offset(packedValue)

    @JvmStatic
    fun xOf(offset: Long): Float = Offset(offset).x

    @JvmStatic
    fun yOf(offset: Long): Float = Offset(offset).y

    /** copy(x = x). */
    @JvmStatic
    fun copy(offset: Long, x: Float): Long = Offset(offset).copy(x = x).packedValue

    /** offset + other. */
    @JvmStatic
    fun shift(offset: Long, other: Long): Long = (Offset(offset) + Offset(other)).packedValue
}
