package app.torvetro.ui

import androidx.compose.ui.text.TextStyle
import app.climate.theme.TextStyles

/** The app's tabular-figure text style (textStyle: its font uses "tnum") at this size and weight. */
fun textTab(size: Int, weight: Int = 400): TextStyle = textStyle(size, weight)

/** The same with letter spacing (in em) first, for spaced-out labels and titles (TextStyles.tracked). */
fun spacedTextStyle(letterSpacing: Float, size: Int, weight: Int = 400): TextStyle =
    TextStyles.tracked(letterSpacing, size, weight)
