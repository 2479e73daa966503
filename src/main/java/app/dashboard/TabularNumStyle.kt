package app.dashboard

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The dashboard's tabular-figure text style ([textStyle]) with the app's default weight and spacing. */
fun tabularNumStyleWithDefaults(
    fontSizePt: Int,
    weight: Int = 400,
    letterSpacingEm: Float = 0f,
    colorValue: Color,
): TextStyle = textStyle(fontSizePt, weight, letterSpacingEm, colorValue)
