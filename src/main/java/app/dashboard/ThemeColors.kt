package app.dashboard

import androidx.compose.ui.graphics.Color

/** The dial scene's colour set (darkColors / lightColors) under the name the dial's text helpers use. */
typealias ThemeColors = DividerLayout

/** Text colour of the scene: its full-alpha text colour. */
val DividerLayout.foreground: Color get() = primaryText

/** The dial's text style: [textStyle] with no letter spacing unless given. */
fun dialTextStyle(size: Int, weight: Int, letterSpacing: Float = 0f, color: Color): androidx.compose.ui.text.TextStyle =
    textStyle(size, weight, letterSpacing, color)
