package app.torvetro.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.climate.theme.text

/** A dialog's title: the app font at [size] design units, [weight] and [letterSpacing] (em). */
fun dialogTitleStyle(letterSpacing: Float, size: Int, weight: Int): TextStyle = textStyle(size, weight, letterSpacing)

/** A dialog's message text at [size] design units. */
fun dialogTextStyle(size: Int): TextStyle = textStyle(size)

/** A dialog title's colour: the main text colour. */
val AppColors.title: Color get() = text
