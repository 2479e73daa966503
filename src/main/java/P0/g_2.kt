package P0

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

/** The static side of DpSize (a value class) under its shrunk name, over raw packed values. */
object g_2 {
    private fun size(raw: Long) = DpSize(Dp(Float.fromBits((raw shr 32).toInt())), Dp(Float.fromBits(raw.toInt())))

    @JvmStatic
    fun a(size: Long): Float = size(size).height.value

    @JvmStatic
    fun b(size: Long): Float = size(size).width.value
}
