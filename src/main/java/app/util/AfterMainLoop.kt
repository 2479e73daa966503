package app.util

import androidx.compose.ui.graphics.Color

/** [color] at [alpha] of [base]'s opacity: the fainter shade drawn around a shape in its own colour. */
fun afterMainLoop(color: Color, alpha: Float, base: Color): Color = color.copy(alpha = (alpha * base.alpha).coerceIn(0f, 1f))
