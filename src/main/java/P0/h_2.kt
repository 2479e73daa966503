package P0

import androidx.compose.ui.unit.IntOffset

/** The static side of IntOffset (a value class) under its shrunk name, over raw packed values. */
object h_2 {
    /** Boxes a raw offset. */
    operator fun invoke(packedValue: Long): IntOffset = IntOffset(packedValue)

    /** offset + other. */
    @JvmStatic
    fun c(offset: Long, other: Long): Long = (IntOffset(offset) + IntOffset(other)).packedValue
}
