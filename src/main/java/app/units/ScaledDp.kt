package app.units

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** [value] design pixels as dp at [scale] (value / scale). */
fun scaledDp(scale: Float, value: Int): Dp = (value / scale).dp
