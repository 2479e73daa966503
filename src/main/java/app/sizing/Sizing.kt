package app.sizing

import androidx.compose.ui.Modifier
import helpers.Layouts

/** Design-unit sizing under the holder name its Java callers use (StatusTextContent). */
object Sizing {
    /** [modifier] sized to a square of [size] design units at [scale] units per dp ([Layouts.sized]). */
    @JvmStatic
    fun scaled(size: Int, scale: Float, modifier: Modifier): Modifier = Layouts.sized(size, scale, modifier)
}
