package app.layout

import androidx.compose.foundation.layout.Arrangement

/** spacedBy([value] / [scale] dp) ([ScaledSpacing.spacedBy]). */
fun scaledSpacing(value: Int, scale: Float): Arrangement.HorizontalOrVertical = ScaledSpacing.spacedBy(value, scale)
