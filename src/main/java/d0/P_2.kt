package d0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.toArgb

/**
 * Merged top-level functions of the graphics library under their shrunk name. Colours go in and
 * out as their raw packed values.
 */
object P_2 {
    @JvmField
    val a: Shape = RectangleShape

    @JvmStatic
    fun b(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: ColorSpace): Long =
        Color(red, green, blue, alpha, colorSpace).value.toLong()

    @JvmStatic
    fun c(argb: Int): Long = Color(argb).value.toLong()

    @JvmStatic
    fun e(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun h(): Paint = Paint()

    @JvmStatic
    fun i(): Path = Path()

    @JvmStatic
    fun j(pivotFractionX: Float, pivotFractionY: Float): TransformOrigin =
        TransformOrigin(pivotFractionX, pivotFractionY)

    /** Color.Black. */
    @JvmStatic
    fun x(): Long = Color.Black.value.toLong()

    /** Color.Transparent. */
    @JvmStatic
    fun y(): Long = Color.Transparent.value.toLong()

    /** Color.White. */
    @JvmStatic
    fun z(): Long = Color.White.value.toLong()

    @JvmStatic
    fun I(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun O(color: Long): Int = Color(color.toULong()).toArgb()

    /** ImageBitmap.asAndroidBitmap() (AndroidImageBitmap_androidKt). */
    @JvmStatic
    fun n(image: androidx.compose.ui.graphics.ImageBitmap): android.graphics.Bitmap =
        image.asAndroidBitmap()
}
