package app.climate.theme

import androidx.compose.ui.text.TextStyle

/** A card's title text ([TextStyles2.title]). */
val TitleText: TextStyle get() = TextStyles2.title

/** A card's number in the app's tabular figures ([TextStyles.createStyle]). */
fun numberStyle(letterSpacing: Float, size: Int, weight: Int): TextStyle = TextStyles.createStyle(letterSpacing, size, weight)
