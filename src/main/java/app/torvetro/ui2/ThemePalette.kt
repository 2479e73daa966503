package app.torvetro.ui2

import androidx.compose.ui.graphics.Color

/**
 * A theme's thirteen colours, in the order the presets list them: grounds, border, three text
 * levels, the accent and the text on it, the three state colours and a second accent.
 */
data class ThemePalette(
    val background: Color,
    val surface: Color,
    val dark: Color,
    val border: Color,
    val textColor: Color,
    val extras: Color,
    val textMuted: Color,
    val accent: Color,
    val buttonContentColor: Color,
    val success: Color,
    val warning: Color,
    val error: Color,
    val accentSecondary: Color,
)
