package app.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb

/**
 * The library part of an R8-merged facade under the name its callers use: ColorKt, Path(),
 * BlendMode equality and RectangleShape. Colours are raw packed values.
 */
object ColorFactory {
    @JvmField
    val defaultShape: Shape = RectangleShape

    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

    @JvmStatic
    fun transparent(): Long = Color.Transparent.value.toLong()

    @JvmStatic
    fun newPath(): Path = Path()

    /** Equality of two raw BlendMode values. */
    @JvmStatic
    fun sameBlendMode(mode: Int, other: Int): Boolean = mode == other
}
