package app.helpers

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Gradient brushes with their compiled default masks, under the name their callers use. */
object Helpers {
    /**
     * A linear gradient of [colors] from [start] to [end] along the drawn line (the speed streaks pass their x
     * coordinates); [mask] bit 3 is the default tile mode (clamp), the only one callers use.
     */
    @JvmStatic
    fun verticalGradient(colors: List<Color>, start: Float, end: Float, mask: Int): Brush =
        Brush.horizontalGradient(colors, start, end)
}
