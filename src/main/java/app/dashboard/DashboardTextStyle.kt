package app.dashboard

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.climate.theme.TextStyles

/** The app's tabular text style (size and weight in design units) in [color]. */
fun textStyle(size: Int, weight: Int, letterSpacing: Float, color: Color): TextStyle =
    TextStyles.createTextStyle(size, weight, letterSpacing, null).copy(color = color)
