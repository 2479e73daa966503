package app.climate.ui

import androidx.compose.ui.graphics.Color
import app.climate.theme.CarColorPalette
import app.climate.theme.success
import app.climate.theme.textMuted
import app.climate.theme.highlight as themeHighlight

/** The palette roles the panels of this package read: highlighted status, muted lines and the positive (connected) colour. */
internal val CarColorPalette.highlight: Color get() = themeHighlight
internal val CarColorPalette.mutedText: Color get() = textMuted
internal val CarColorPalette.positive: Color get() = success
