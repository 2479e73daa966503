package app.torvetro.ui

import androidx.compose.ui.text.TextStyle
import ui.AppTypography

/** A text style of [size] design pixels, [weight] and [letterSpacing] in em (AppTypography.style). */
fun letterSpacedStyle(letterSpacing: Float, size: Int, weight: Int): TextStyle = AppTypography.style(letterSpacing, size, weight)
