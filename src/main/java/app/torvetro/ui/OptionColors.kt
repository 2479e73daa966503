package app.torvetro.ui

import androidx.compose.ui.graphics.Color

/**
 * Colours of a themed gauge card ([DrawGaugeFunction], [GaugeDrawLambda]): the card's vertical
 * background gradient, the glow's highlight colour, the bottom border colour and the glow strength
 * (alpha, 0..1).
 */
class OptionColors(
    val backgroundColors: List<Color>,
    val highlight: Color,
    val borderColor: Color,
    val fraction: Float,
)
