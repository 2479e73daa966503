package app.theme

import androidx.compose.ui.text.TextStyle
import app.climate.theme.TextStyles2

/** Main text of a hint or row (body size). */
fun primaryTextStyle(): TextStyle = TextStyles2.body
