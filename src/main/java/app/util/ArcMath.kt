package app.util

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Design sizes as the status panel converts them. */
object ArcMath {
    /** [value] design pixels at [scale] design pixels per dp (4 at 1.5 gives 2.67 dp). */
    fun scaledDp(scale: Float, value: Int): Dp = (value / scale).dp
}
