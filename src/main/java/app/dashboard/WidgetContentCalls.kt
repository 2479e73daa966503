package app.dashboard

import androidx.compose.ui.graphics.Color
import app.climate.theme.CarColorPalette
import app.climate.theme.textSecondaryColor

// The colour WidgetContentLambda gives a slot's value that has a unit (the smaller value line).
// Guess: the palette's secondary text colour; nothing in the tree names this colour elsewhere.
internal val CarColorPalette.unitValueColor: Color get() = textSecondaryColor
