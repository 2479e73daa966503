package graphics

import androidx.compose.ui.graphics.Color

/** The static side of Color (a value class) under the name its callers use, over raw packed values. */
object ColorValue {
    @JvmField
    val unset: Long = Color.Unspecified.value.toLong()

    /** Color.Black (the ink of shadows). */
    @JvmField
    val inkColor: Long = Color.Black.value.toLong()

    /** Boxes a raw colour. */
    operator fun invoke(value: Long): Color = Color(value.toULong())

    /** copy(alpha = alpha) of a raw colour. */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
