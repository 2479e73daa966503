package app.climate.theme

import androidx.compose.ui.text.TextStyle

/** The title style (TextStyles2.heading), under the name its callers import. */
val TitleTextStyle: TextStyle get() = TextStyles2.heading
