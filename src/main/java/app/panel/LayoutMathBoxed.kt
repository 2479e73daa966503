package app.panel

import androidx.compose.ui.unit.Density
import app.actions.LayoutMath

/**
 * [LayoutMath.integerDensity] for a boxed value (the dashed outlines hold their stroke width in an Int?), unboxed
 * as [LayoutMath.scaledExtentBoxed] does.
 */
fun LayoutMath.integerDensity(value: Int?, scale: Float, density: Density): Float = scaledPx(value!!, scale, density)
