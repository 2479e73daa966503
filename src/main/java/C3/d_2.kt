package C3

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Brush.Companion's gradients under their shrunk name. */
object d_2 {
    /** verticalGradient(colors, startY, endY) in its compiled form; [mask] 14 leaves startY, endY and the tile mode at their defaults. */
    @JvmStatic
    fun t(colors: List<Color>, startY: Float, endY: Float, mask: Int): Brush =
        if (mask and 6 == 6) Brush.verticalGradient(colors) else Brush.verticalGradient(colors, startY, endY)
}
