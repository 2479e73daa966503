package app.panel

import androidx.compose.ui.graphics.Color
import app.climate.theme.CarColorPalette
import app.climate.theme.accent
import app.climate.theme.onAccent
import app.climate.theme.success
import app.climate.theme.surface2
import app.climate.theme.text
import app.climate.theme.textSecondaryColor

/*
 * The colour roles SeatComponents reads on the palette it takes from TextStyles.defaultTextStyle
 * (a raw composition local, so it comes as Any?; it holds the CarColorPalette AppTheme provides):
 * the chosen option's fill and its text, the other options' text, the track under the options
 * and the usage bar, the plain text, and the bar's own-recordings segment.
 */
internal val Any?.primaryColor: Color get() = (this as CarColorPalette).accent
internal val Any?.onPrimaryColor: Color get() = (this as CarColorPalette).onAccent
internal val Any?.secondaryColor: Color get() = (this as CarColorPalette).textSecondaryColor
internal val Any?.dividerColor: Color get() = (this as CarColorPalette).surface2
internal val Any?.textColor: Color get() = (this as CarColorPalette).text
internal val Any?.tertiaryColor: Color get() = (this as CarColorPalette).success
