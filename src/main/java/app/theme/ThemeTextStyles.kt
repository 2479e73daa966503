package app.theme

import androidx.compose.ui.text.TextStyle
import app.climate.theme.TextStyles2

/** A row title (the app's subtitle size). */
fun titleTextStyle(): TextStyle = TextStyles2.subtitle

/** Secondary text beside or under a title (caption size). */
fun secondaryTextStyle(): TextStyle = TextStyles2.caption
