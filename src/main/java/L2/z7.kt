package L2

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.IntOffset

/**
 * R8-merged helpers under their shrunk name: the library members (clip modifiers, IntOffset packing,
 * range coercion). Offsets are raw packed values.
 */
object z7 {
    @JvmStatic
    fun w0(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @JvmStatic
    fun x0(modifier: Modifier): Modifier = modifier.clipToBounds()

    /** IntOffset(x, y). */
    @JvmStatic
    fun p(x: Int, y: Int): Long = IntOffset(x, y).packedValue

    @JvmStatic
    fun G0(value: Float, minimumValue: Float, maximumValue: Float): Float = value.coerceIn(minimumValue, maximumValue)

    @JvmStatic
    fun H0(value: Int, minimumValue: Int, maximumValue: Int): Int = value.coerceIn(minimumValue, maximumValue)

    @JvmStatic
    fun z0(value: Double, minimumValue: Double): Double = value.coerceAtLeast(minimumValue)

    @JvmStatic
    fun D0(value: Float, maximumValue: Float): Float = value.coerceAtMost(maximumValue)
}
