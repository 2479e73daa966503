package colors

import androidx.compose.ui.graphics.Color

/** R8 outline holder of colour steps, over raw packed colours. */
object HashUtils {
    /** [color] with its alpha set to [alphaOf]'s alpha times [fraction] (a fade of a colour that has its own alpha). */
    @JvmStatic
    fun interpolateAt(color: Long, fraction: Float, alphaOf: Long): Long =
        Color(color.toULong()).copy(alpha = Color(alphaOf.toULong()).alpha * fraction).value.toLong()
}
