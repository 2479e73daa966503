package app.torvetro.ui

import androidx.compose.ui.graphics.Color

/**
 * The option group's palette, one for day and one for night (OptionRenderer.drawOptionGroup builds both):
 * the recessed track, the raised pill of the selected option, and the pressed and lit variants.
 */
data class ClimateColors(
    val trackGradient: List<Color>,
    val trackBorder: Color,
    val trackHighlight: Color,
    val pillGradient: List<Color>,
    val pillShadow: Color,
    val pillHighlight: Color,
    val pillRim: Color,
    val pressedGradient: List<Color>,
    val pressedBorder: Color,
    val keyGradient: List<Color>,
    val keyShadow: Color,
    val keyBorder: Color,
    val glowAlpha: Float,
)
