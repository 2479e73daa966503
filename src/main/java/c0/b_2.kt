package c0

import androidx.compose.ui.geometry.Offset

/** The static side of Offset (a value class) under its shrunk name, over raw packed values. */
object b_2 {
    /** Boxes a raw offset. */
    operator fun invoke(packedValue: Long): Offset = Offset(packedValue)

    /** Boxes a raw offset for Java callers. */
    @JvmStatic
    @JvmName("box")
    fun box(packedValue: Long): Offset? = Offset(packedValue)

    /** offset / operand. */
    @JvmStatic
    fun b(operand: Float, offset: Long): Long = (Offset(offset) / operand).packedValue

    @JvmStatic
    fun d(offset: Long): Float = Offset(offset).getDistance()

    @JvmStatic
    fun e(offset: Long): Float = Offset(offset).x

    @JvmStatic
    fun f(offset: Long): Float = Offset(offset).y

    /** offset - other. */
    @JvmStatic
    fun h(offset: Long, other: Long): Long = (Offset(offset) - Offset(other)).packedValue

    /** offset + other. */
    @JvmStatic
    fun i(offset: Long, other: Long): Long = (Offset(offset) + Offset(other)).packedValue

    /** offset * factor. */
    @JvmStatic
    fun j(factor: Float, offset: Long): Long = (Offset(offset) * factor).packedValue
}
