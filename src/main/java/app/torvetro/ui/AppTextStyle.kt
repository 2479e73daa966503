package app.torvetro.ui

import androidx.compose.ui.text.TextStyle

/** [textStyle] under the name the screens of this package also use. */
fun appTextStyle(size: Int, weight: Int = 400): TextStyle = textStyle(size, weight)
