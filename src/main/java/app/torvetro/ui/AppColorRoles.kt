package app.torvetro.ui

import androidx.compose.ui.graphics.Color
import app.climate.theme.card as paletteCard
import app.climate.theme.onAccent

/** The app colours' card colour (the palette's card role), as Styles.Banner reads it. */
val AppColors.card: Color get() = paletteCard

/** The neutral colour on an accent (the palette's onAccent), the light banner's text-on-accent. */
val AppColors.neutral: Color get() = onAccent
