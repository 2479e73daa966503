package d0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace

/**
 * The static side of Color (a value class) under its shrunk name: constants, accessors and copy
 * over raw packed values, and boxing.
 */
object u_2 {
    @JvmField
    val b: Long = Color.Black.value.toLong()

    @JvmField
    val c: Long = Color.White.value.toLong()

    @JvmField
    val f: Long = Color.Transparent.value.toLong()

    /** Read by callers only to make sure the class is initialised; the value is not used. */
    @JvmField
    val h: Int = 0

    /** Boxes a raw colour. */
    operator fun invoke(value: Long): Color = Color(value.toULong())

    /** A colour that is already boxed (the palettes hand out Color). */
    operator fun invoke(color: Color): Color = color

    /** Boxes a raw colour. */
    fun a(value: Long): Color = Color(value.toULong())

    /** Boxes a raw colour for Java callers. */
    @JvmStatic
    @JvmName("box")
    fun box(value: Long): Color? = Color(value.toULong())

    /** copy(alpha = alpha). */
    @JvmStatic
    fun c(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** copy(alpha = alpha) of a boxed colour (the palettes hand out Color). */
    @JvmStatic
    fun c(alpha: Float, color: Color): Long = color.copy(alpha = alpha).value.toLong()

    @JvmStatic
    fun d(color: Long, other: Long): Boolean = Color(color.toULong()) == Color(other.toULong())

    @JvmStatic
    fun e(color: Long): Float = Color(color.toULong()).alpha

    @JvmStatic
    fun f(color: Long): Float = Color(color.toULong()).blue

    @JvmStatic
    fun g(color: Long): ColorSpace = Color(color.toULong()).colorSpace

    @JvmStatic
    fun h(color: Long): Float = Color(color.toULong()).green

    @JvmStatic
    fun i(color: Long): Float = Color(color.toULong()).red

    @JvmStatic
    fun j(color: Long): String = Color(color.toULong()).toString()

    /** The raw value of a boxed colour, for Java callers. */
    @JvmStatic
    @JvmName("unbox")
    fun unbox(color: Color?): Long = color!!.value.toLong()
}
