package colors

import androidx.compose.ui.graphics.Color

/** Colour steps the shrinker moved out of the drawing code, over raw packed colours. */
object HashUtils {
    /** [base] with its alpha set to [source]'s alpha times [fraction] (Color.copy(alpha = source.alpha * fraction)). */
    @JvmStatic
    fun interpolateAt(source: Long, fraction: Float, base: Long): Long =
        Color(base.toULong()).copy(alpha = Color(source.toULong()).alpha * fraction).value.toLong()
}
