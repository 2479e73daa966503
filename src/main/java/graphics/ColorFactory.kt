package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.lerp

/**
 * The library part of an R8-merged facade under the name its callers use: ColorKt and
 * RectangleShape. Colours are raw packed values.
 */
object ColorFactory {
    @JvmField
    val defaultShape: Shape = RectangleShape

    @JvmStatic
    fun color(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun colorInt(argb: Int): Long = Color(argb).value.toLong()

    /** lerp(start, stop, fraction). */
    @JvmStatic
    fun lerp(start: Long, fraction: Float, stop: Long): Long =
        lerp(Color(start.toULong()), Color(stop.toULong()), fraction).value.toLong()
}
