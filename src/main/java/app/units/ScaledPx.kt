package app.units

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.actions.LayoutMath

/** [value] design units at [scale] (value / scale dp) in pixels of [density] (LayoutMath.scaledPx). */
fun scaledPx(value: Int, scale: Float, density: Density): Float = LayoutMath.scaledPx(value, scale, density)

/** The same length rounded to whole pixels (Density.roundToPx). */
fun scaledIntPx(value: Int, scale: Float, density: Density): Int = with(density) { Dp(value.toFloat() / scale).roundToPx() }
