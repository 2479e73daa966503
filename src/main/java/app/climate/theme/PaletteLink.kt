package app.climate.theme

import androidx.compose.ui.graphics.Color

/** The colour of tappable text links: the palette's accent. */
val CarColorPalette.link: Color get() = accent
