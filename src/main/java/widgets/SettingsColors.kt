package widgets

import app.climate.theme.CarColorPalette

/** The app colours as the settings list reads them (its caller passes AppColors). */
typealias SettingsColors = CarColorPalette

/** Section headers: the muted text colour, packed. */
val SettingsColors.header: Long get() = textSecondary
