package s

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

/** PaddingValues' constructor under its shrunk name; paddings are raw dp values. */
object d0_2 {
    @JvmStatic
    operator fun invoke(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))
}
