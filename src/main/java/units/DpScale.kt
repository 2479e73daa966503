package units

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Design sizes to dp: a design [value] drawn at [scale] design units per dp. */
object DpScale {
    @JvmStatic
    fun of(scale: Float, value: Int): Dp = (value / scale).dp
}
