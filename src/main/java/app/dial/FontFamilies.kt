package app.dial

import androidx.compose.ui.text.font.FontFamily
import app.climate.theme.TextStyles

/** The Compose font family of each dial [FontType]. */
val fontFamilies: Map<FontType, FontFamily> = mapOf(FontType.SANS to TextStyles.fontFamily)
