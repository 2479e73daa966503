package c0

import androidx.compose.ui.geometry.Size

/** The static side of Size (a value class) under its shrunk name, over raw packed values. */
object e_2 {
    /** Boxes a raw size. */
    operator fun invoke(packedValue: Long): Size = Size(packedValue)

    @JvmStatic
    fun b(size: Long): Float = Size(size).height

    @JvmStatic
    fun c(size: Long): Float = Size(size).minDimension

    @JvmStatic
    fun d(size: Long): Float = Size(size).width
}
